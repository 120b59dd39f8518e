/*
 * Replays the owner screen's orderFilterBar with the list state and checked flag captured at
 * construction whenever it is invoked as a two-argument callback, casting the first argument to
 * k_2.
 */
package app.search.result;

import g0.l0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kr.co.quavorix.brandi_app.app.page.main_search_frag.result_compose.SearchResultScreen;
import u0.e2_2;
import u0.k_2;

public final class SearchToggleRenderer implements Function2 {
    public final SearchResultScreen owner;
    public final l0_2 listState;
    public final boolean checked;

    public SearchToggleRenderer(SearchResultScreen searchResultScreen, l0_2 listState, boolean checked, int changed) {
        this.owner = searchResultScreen;
        this.listState = listState;
        this.checked = checked;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        k_2 composer = (k_2) obj;
        ((Number) obj2).intValue();
        // The fixed value 561 goes through e2_2.a, and the incoming int is not used.
        this.owner.orderFilterBar(listState, this.checked, composer, e2_2.a(561));
        return Unit.INSTANCE;
    }
}
