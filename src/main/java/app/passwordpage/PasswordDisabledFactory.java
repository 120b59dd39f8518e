/*
 * Builds a new ChangePasswordEvent.UpdateChangePassword carrying false on each call;
 * PasswordEnabledFactory is the matching true variant.
 */
package app.passwordpage;

import kotlin.jvm.functions.Function0;

import kr.co.quavorix.brandi_app.app.page.password_act.ChangePasswordEvent;

public final class PasswordDisabledFactory implements Function0<ChangePasswordEvent> {
    @Override
    public final ChangePasswordEvent invoke() {
        return new ChangePasswordEvent.UpdateChangePassword(false);
    }
}
