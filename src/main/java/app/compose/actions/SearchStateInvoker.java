/*
 * Recomposition callback that re-runs the search screen's Content with the supplied Composer.
 */
package app.compose.actions;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kr.co.quavorix.brandi_app.app.page.main_search_frag.none_compose.SearchScreen;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SearchStateInvoker implements Function2 {
    public final SearchScreen screen;
    public final Function2 content;

    public SearchStateInvoker(SearchScreen screen, Function2 content, int mask) {
        this.screen = screen;
        this.content = content;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // The incoming argument is only checked as a non-null Integer; Content receives a fixed
        // value run through updateChangedFlags, so each restart passes identical flags.
        int changed = RecomposeScopeImplKt.updateChangedFlags(65);
        this.screen.Content(composer, changed);
        return Unit.INSTANCE;
    }
}
