/*
 * Recomposition callback that redraws the search screen's Layout with the supplied Composer.
 */
package app.compose.actions;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kr.co.quavorix.brandi_app.app.page.main_search_frag.none_compose.SearchScreen;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.filter.FilterRepositoryHolder;

public final class SearchScreenRefresher implements Function2 {
    public final SearchScreen screen;

    public SearchScreenRefresher(SearchScreen screen, FilterRepositoryHolder filterRepositoryHolder, int mask) {
        this.screen = screen;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        ((Integer) o1).getClass();
        // The incoming argument is only cast to Integer, which throws on null or another type;
        // Layout receives a fixed value run through updateChangedFlags, so every restart passes
        // the same flags.
        int changed = RecomposeScopeImplKt.updateChangedFlags(65);
        this.screen.Layout(composer, changed);
        return Unit.INSTANCE;
    }
}
