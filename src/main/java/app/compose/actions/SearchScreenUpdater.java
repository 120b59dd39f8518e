/*
 * Recomposition callback that re-runs the search screen's Effect with the supplied Composer.
 */
package app.compose.actions;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kr.co.quavorix.brandi_app.app.page.main_search_frag.none_compose.SearchScreen;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SearchScreenUpdater implements Function2 {
    public final SearchScreen screen;

    public SearchScreenUpdater(SearchScreen screen, int mask) {
        this.screen = screen;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // The incoming argument is only checked as a non-null Integer; Effect gets a fixed value
        // run through updateChangedFlags instead, identical on every restart.
        int changed = RecomposeScopeImplKt.updateChangedFlags(9);
        this.screen.Effect(composer, changed);
        return Unit.INSTANCE;
    }
}
