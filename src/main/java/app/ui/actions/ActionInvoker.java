/*
 * Binds an OverseaCategoryListPagerScreen and a j0.n0_2 value, and each invoke calls
 * TodayCategoryListEffect on that screen with the stored value.
 */
package app.ui.actions;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kr.co.quavorix.brandi_app.app.page.oversea_frag.OverseaCategoryListPagerScreen;

public final class ActionInvoker implements Function2 {

    public final OverseaCategoryListPagerScreen action;
    public final j0.n0_2 dialogState;

    public ActionInvoker(OverseaCategoryListPagerScreen action, j0.n0_2 dialogState, int changed) {
        this.action = action;
        this.dialogState = dialogState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a u0.k_2 or the cast fails; the second must be a Number,
        // though its value is ignored and the flags come from u0.e2_2.a(65).
        u0.k_2 $composer = (u0.k_2) obj;
        ((Number) obj2).intValue();
        int $dirty = u0.e2_2.a(65);
        this.action.TodayCategoryListEffect(this.dialogState, $composer, $dirty);
        return Unit.INSTANCE;
    }
}
