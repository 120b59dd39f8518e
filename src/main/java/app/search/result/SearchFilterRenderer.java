/*
 * Adapts the owner screen's similarProductEffect to a two-argument callback. It passes along the
 * list state and content padding captured at construction, plus the first argument cast to k_2.
 */
package app.search.result;

import ui.scroll.b2_2;

import g0.l0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kr.co.quavorix.brandi_app.app.page.main_search_frag.result_compose.SearchResultScreen;
import u0.e2_2;
import u0.k_2;

public final class SearchFilterRenderer implements Function2 {
    public final SearchResultScreen owner;
    public final l0_2 listState;
    public final b2_2 contentPadding;

    public SearchFilterRenderer(SearchResultScreen searchResultScreen, l0_2 listState, b2_2 contentPadding, int changed) {
        this.owner = searchResultScreen;
        this.listState = listState;
        this.contentPadding = contentPadding;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        k_2 composer = (k_2) obj;
        ((Number) obj2).intValue();
        // The incoming int is ignored, and the fixed value 513 goes through e2_2.a in its place.
        this.owner.similarProductEffect(listState, this.contentPadding, composer, e2_2.a(513));
        return Unit.INSTANCE;
    }
}
