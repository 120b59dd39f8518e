/*
 * Captures the list state, the text and four g1_2 values for the owner screen's productNudge. It
 * replays that call when invoked as a two-argument callback, with the first argument cast to k_2
 * as the extra parameter.
 */
package app.search.result;

import g0.l0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kr.co.quavorix.brandi_app.app.page.main_search_frag.result_compose.SearchResultScreen;
import u0.e2_2;
import u0.g1_2;
import u0.k_2;

public final class SearchSortRenderer implements Function2 {
    public final SearchResultScreen owner;
    public final l0_2 listState;
    public final String text;
    public final g1_2 firstState;
    public final g1_2 secondState;
    public final g1_2 thirdState;
    public final g1_2 fourthState;

    public SearchSortRenderer(SearchResultScreen searchResultScreen, l0_2 listState, String text, g1_2 firstState, g1_2 secondState, g1_2 thirdState, g1_2 fourthState, int changed) {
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
        k_2 composer = (k_2) obj;
        ((Number) obj2).intValue();
        // The four states go in field order, first through fourth. The incoming int is ignored,
        // and the fixed value 2097153 is passed through e2_2.a instead.
        this.owner.productNudge(listState, this.text, firstState, secondState, thirdState, fourthState, composer, e2_2.a(2097153));
        return Unit.INSTANCE;
    }
}
