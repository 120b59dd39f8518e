/*
 * Adapts the owner screen's resultContent to a two-argument callback. It forwards the
 * FilterRepositoryHolder and content padding captured at construction, along with the first
 * argument cast to k_2.
 */
package app.search.result;

import app.data.FilterRepositoryHolder;

import ui.scroll.b2_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kr.co.quavorix.brandi_app.app.page.main_search_frag.result_compose.SearchResultScreen;
import u0.e2_2;
import u0.k_2;

public final class SearchHeaderRenderer implements Function2 {
    public final SearchResultScreen owner;
    public final FilterRepositoryHolder filterRepositoryHolder;
    public final b2_2 contentPadding;

    public SearchHeaderRenderer(SearchResultScreen searchResultScreen, FilterRepositoryHolder filterRepositoryHolder, b2_2 contentPadding, int changed) {
        this.owner = searchResultScreen;
        this.filterRepositoryHolder = filterRepositoryHolder;
        this.contentPadding = contentPadding;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        k_2 composer = (k_2) obj;
        ((Number) obj2).intValue();
        // The second callback argument is read as an int and dropped. As in SearchFilterRenderer,
        // the fixed value 513 is passed through e2_2.a in its place.
        this.owner.resultContent(filterRepositoryHolder, this.contentPadding, composer, e2_2.a(513));
        return Unit.INSTANCE;
    }
}
