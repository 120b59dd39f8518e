/*
 * View model for the password page that passes the AccountApi to ChangePasswordNeedViewModel and
 * also keeps its own reference to it.
 */
package app.passwordpage;

import api2.AccountApi;

import kr.co.quavorix.brandi_app.app.page.password_act.ChangePasswordNeedViewModel;

public final class PasswordPageState extends ChangePasswordNeedViewModel {
    public final AccountApi accountApi;

    public PasswordPageState(AccountApi accountApi) {
        super(accountApi);
        this.accountApi = accountApi;
    }
}
