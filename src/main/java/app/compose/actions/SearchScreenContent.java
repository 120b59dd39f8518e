/*
 * Composable content lambda that renders the search screen's Effect unless Compose reports that
 * this group can be skipped.
 */
package app.compose.actions;

import androidx.compose.runtime.Composer;

import kr.co.quavorix.brandi_app.app.page.main_search_frag.none_compose.SearchScreen;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SearchScreenContent implements Function2 {
    public final SearchScreen screen;

    public SearchScreenContent(SearchScreen screen) {
        this.screen = screen;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        // Skip recomposition when nothing has changed
        if ((((Number) changed).intValue() & 0xb) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            this.screen.Effect(composer, 8);
        }
        return Unit.INSTANCE;
    }
}
