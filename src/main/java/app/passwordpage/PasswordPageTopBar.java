/*
 * Draws the top bar's left-arrow icon button, whose click calls buttonCancelClick on the captured
 * ChangePasswordScreen through a function reference.
 */
package app.passwordpage;

import com.brandicorp.brandi3.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.compose.lambda.TopBarKt;

import kr.co.quavorix.brandi_app.app.page.password_act.ChangePasswordScreen;

import u0.k_2;

public final class PasswordPageTopBar implements Function2 {
    public final ChangePasswordScreen passwordPage;

    public PasswordPageTopBar(ChangePasswordScreen changePasswordScreen) {
        this.passwordPage = changePasswordScreen;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        k_2 composer = (k_2) obj;
        // The button is drawn unless the masked flag equals 2 and composer.r() is true, in which
        // case only composer.v() runs.
        if ((((Number) obj2).intValue() & 11) != 2 || !composer.r()) {
            // A new reference is built on each draw, always bound to this.passwordPage, so the
            // click reaches the screen given at construction.
            TopBarKt.IconButton(null, R.drawable.ic_appbar_arrowleft_line_r, new ScreenFunctionReference(0, this.passwordPage, ChangePasswordScreen.class, "buttonCancelClick", "buttonCancelClick()V", 0), composer, 48);
        } else {
            composer.v();
        }
        return Unit.INSTANCE;
    }
}
