/*
 * Defers input validation: the screen and three password fields are captured at construction, and
 * each invoke passes them to ChangePasswordScreen.validateInputs and returns Unit.
 */
package app.passwordpage;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kr.co.quavorix.brandi_app.app.page.password_act.ChangePasswordScreen;

public final class PasswordPageDelayedAction implements Function0 {
    public final PasswordField firstArg;
    public final ChangePasswordScreen passwordPage;
    public final PasswordField secondArg;
    public final PasswordField thirdArg;

    public PasswordPageDelayedAction(ChangePasswordScreen changePasswordScreen, PasswordField passwordField, PasswordField passwordField2, PasswordField passwordField3) {
        this.passwordPage = changePasswordScreen;
        this.firstArg = passwordField;
        this.secondArg = passwordField2;
        this.thirdArg = passwordField3;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        PasswordField passwordField = this.secondArg;
        PasswordField passwordField2 = this.thirdArg;
        // The fields go to validateInputs by position, first, second, third, so reordering the
        // captured fields would hand them to the wrong parameters.
        this.passwordPage.validateInputs(this.firstArg, passwordField, passwordField2);
        return Unit.INSTANCE;
    }
}
