/*
 * Adapts the owner screen's bookmarkEffect to a two-argument callback. The first argument is cast
 * to k_2 and forwarded, and the second is read as an int but not passed on.
 */
package app.search.result;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kr.co.quavorix.brandi_app.app.page.main_search_frag.result_compose.SearchResultScreen;
import u0.e2_2;
import u0.k_2;

public final class SearchBarRenderer implements Function2 {
    public final SearchResultScreen owner;

    public SearchBarRenderer(SearchResultScreen searchResultScreen, int changed) {
        this.owner = searchResultScreen;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        k_2 composer = (k_2) obj;
        ((Number) obj2).intValue();
        // The fixed value 9 goes through e2_2.a no matter what int came in.
        this.owner.bookmarkEffect(composer, e2_2.a(9));
        return Unit.INSTANCE;
    }
}
