package home;

import androidx.compose.foundation.pager.PagerState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kr.co.quavorix.brandi_app.app.page.main_home_frag.HomeTabs;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

/**
 * Renders the tab content for the held state.
 */
public final class TabContentLambda implements Function2 {
    public final HomeTabs tabs;
    public final PagerState state;

    /**
     * changed is not stored; invoke computes its own flags instead.
     */
    public TabContentLambda(HomeTabs tabs, PagerState state, int changed) {
        this.tabs = tabs;
        this.state = state;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        // The second invoke argument is ignored; these fixed flags are passed every time.
        int changed = RecomposeScopeImplKt.updateChangedFlags(65);
        this.tabs.Content(state, composer, changed);
        return Unit.INSTANCE;
    }
}
