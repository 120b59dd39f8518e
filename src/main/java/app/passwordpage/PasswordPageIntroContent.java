/*
 * Composes the screen's introductory content by forwarding the captured screen and three fields,
 * with the composer from each call, to ChangePasswordScreen.introContent. The screen and fields
 * are fixed at construction and reused each time.
 */
package app.passwordpage;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kr.co.quavorix.brandi_app.app.page.password_act.ChangePasswordScreen;

import u0.e2_2;
import u0.k_2;

public final class PasswordPageIntroContent implements Function2 {
    public final PasswordField firstArg;
    public final ChangePasswordScreen passwordPage;
    public final PasswordField secondArg;
    public final PasswordField thirdArg;

    public PasswordPageIntroContent(ChangePasswordScreen changePasswordScreen, PasswordField passwordField, PasswordField passwordField2, PasswordField passwordField3, int i) {
        this.passwordPage = changePasswordScreen;
        this.firstArg = passwordField;
        this.secondArg = passwordField2;
        this.thirdArg = passwordField3;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        k_2 composer = (k_2) obj;
        ((Number) obj2).intValue();
        // The final argument is computed from a fixed constant through e2_2.a, independent of the
        // int this method receives.
        int a = e2_2.a(4681);
        this.passwordPage.introContent(this.firstArg, this.secondArg, thirdArg, composer, a);
        return Unit.INSTANCE;
    }
}
