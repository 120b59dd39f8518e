package app.search.result;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kr.co.quavorix.brandi_app.app.page.main_search_frag.result_compose.SearchResultScreen;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

/**
 * Runs bookmarkEffect in the given composer. The flag is fixed at 9, and the constructor's changed
 * value is not kept.
 */
public final class SearchBarRenderer implements Function2 {
    public final SearchResultScreen owner;

    public SearchBarRenderer(SearchResultScreen searchResultScreen, int changed) {
        this.owner = searchResultScreen;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        this.owner.bookmarkEffect(composer, RecomposeScopeImplKt.updateChangedFlags(9));
        return Unit.INSTANCE;
    }
}
