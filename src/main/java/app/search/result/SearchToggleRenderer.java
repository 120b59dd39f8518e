package app.search.result;

import androidx.compose.foundation.lazy.LazyListState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kr.co.quavorix.brandi_app.app.page.main_search_frag.result_compose.SearchResultScreen;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

/**
 * Draws orderFilterBar with the captured list state and checked flag, inside the composer given
 * first.
 */
public final class SearchToggleRenderer implements Function2 {
    public final SearchResultScreen owner;
    public final LazyListState listState;
    public final boolean checked;

    public SearchToggleRenderer(SearchResultScreen searchResultScreen, LazyListState listState, boolean checked, int changed) {
        this.owner = searchResultScreen;
        this.listState = listState;
        this.checked = checked;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The flag is fixed at 561, regardless of the changed value given to the constructor.
        this.owner.orderFilterBar(listState, this.checked, composer, RecomposeScopeImplKt.updateChangedFlags(561));
        return Unit.INSTANCE;
    }
}
