package app.ui.actions;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kr.co.quavorix.brandi_app.app.page.oversea_frag.OverseaCategoryListPagerScreen;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.foundation.pager.PagerState;

/**
 * Re-invokes the oversea screen's today-category effect with the captured dialog state.
 */
public final class ActionInvoker implements Function2 {

    public final OverseaCategoryListPagerScreen action;
    public final PagerState dialogState;

    public ActionInvoker(OverseaCategoryListPagerScreen action, PagerState dialogState, int changed) {
        this.action = action;
        this.dialogState = dialogState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer $composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The caller's int is ignored. The flags always come from the constant 65.
        int $dirty = RecomposeScopeImplKt.updateChangedFlags(65);
        this.action.TodayCategoryListEffect(this.dialogState, $composer, $dirty);
        return Unit.INSTANCE;
    }
}
