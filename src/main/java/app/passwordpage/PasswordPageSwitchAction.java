/*
 * Dispatches one of two composable calls chosen by kind: kind 0 runs the password screen's
 * runEffects, and any other kind hands a Function0 to PagerScreenContentKt.handleBackPress. Both
 * branches cast target, so its type must match the kind given at construction.
 */
package app.passwordpage;

import app.base.ui.PagerScreenContentKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kr.co.quavorix.brandi_app.app.page.password_act.ChangePasswordScreen;

import u0.e2_2;
import u0.k_2;

public final class PasswordPageSwitchAction implements Function2 {
    public final Object target;
    public final int kind;

    public PasswordPageSwitchAction(int i, int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                // Kind 0 requires target to be a ChangePasswordScreen; any other object throws
                // ClassCastException here.
                ChangePasswordScreen changePasswordScreen = (ChangePasswordScreen) this.target;
                k_2 composer = (k_2) obj;
                ((Number) obj2).intValue();
                changePasswordScreen.runEffects(composer, e2_2.a(9));
                return Unit.INSTANCE;
            default:
                // Every kind other than 0, such as 1 or -1, lands here and requires target to be a
                // Function0.
                Function0 function0 = (Function0) this.target;
                k_2 composer2 = (k_2) obj;
                ((Number) obj2).intValue();
                PagerScreenContentKt.handleBackPress(function0, composer2, e2_2.a(1));
                return Unit.INSTANCE;
        }
    }
}
