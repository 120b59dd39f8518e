package app.passwordpage;

import app.base.ui.PagerScreenContentKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kr.co.quavorix.brandi_app.app.page.password_act.ChangePasswordScreen;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

/**
 * One class serves two lambdas. kind picks the branch and also fixes the type target must hold.
 */
public final class PasswordPageSwitchAction implements Function2 {
    public final Object target;
    public final int kind;

    /**
     * The first int is not stored.
     */
    public PasswordPageSwitchAction(int i, int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // kind 0 requires a ChangePasswordScreen target. Any other kind requires a Function0, or
        // the cast throws.
        switch (this.kind) {
            case 0:
                ChangePasswordScreen changePasswordScreen = (ChangePasswordScreen) this.target;
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                changePasswordScreen.runEffects(composer, RecomposeScopeImplKt.updateChangedFlags(9));
                return Unit.INSTANCE;
            default:
                Function0 function0 = (Function0) this.target;
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                PagerScreenContentKt.handleBackPress(function0, composer2, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
