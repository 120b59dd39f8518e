package app.search.result;

import androidx.compose.foundation.lazy.LazyListState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kr.co.quavorix.brandi_app.app.page.main_search_frag.result_compose.SearchResultScreen;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;

/**
 * Draws productNudge with the captured list state, text and four MutableState values, inside the composer
 * passed as the first argument.
 */
public final class SearchSortRenderer implements Function2 {
    public final SearchResultScreen owner;
    public final LazyListState listState;
    public final String text;
    public final MutableState firstState;
    public final MutableState secondState;
    public final MutableState thirdState;
    public final MutableState fourthState;

    public SearchSortRenderer(SearchResultScreen searchResultScreen, LazyListState listState, String text, MutableState firstState, MutableState secondState, MutableState thirdState, MutableState fourthState, int changed) {
        this.owner = searchResultScreen;
        this.listState = listState;
        this.text = text;
        this.firstState = firstState;
        this.secondState = secondState;
        this.thirdState = thirdState;
        this.fourthState = fourthState;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // RecomposeScopeImplKt.updateChangedFlags always receives the constant 2097153, whatever changed value was given to the
        // constructor.
        this.owner.productNudge(listState, this.text, firstState, secondState, thirdState, fourthState, composer, RecomposeScopeImplKt.updateChangedFlags(2097153));
        return Unit.INSTANCE;
    }
}
