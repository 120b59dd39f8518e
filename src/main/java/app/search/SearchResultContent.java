/*
 * Holds the list state, results, item handler, retry handler and search term of a
 * renderSearchResults call and repeats that call with a given composer.
 */
package app.search;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kr.co.quavorix.brandi_app.app.page.main_search_frag.result_compose.NudgeHideHandler;
import kr.co.quavorix.brandi_app.app.page.main_search_frag.result_compose.StoreDetailHandler;

import u0.e2_2;

public final class SearchResultContent implements Function2 {
    public final g0.l0_2 $listState;
    public final List $results;
    public final StoreDetailHandler $onItemClick;
    public final NudgeHideHandler $onRetry;
    public final String $term;

    /**
     * The final constructor argument is not stored; invoke passes flags derived from the constant
     * 16777735 through e2_2.a, whatever was given here.
     */
    public SearchResultContent(g0.l0_2 listState, List list, StoreDetailHandler storeDetailHandler, NudgeHideHandler nudgeHideHandler, String str, int i) {
        this.$listState = listState;
        this.$results = list;
        this.$onItemClick = storeDetailHandler;
        this.$onRetry = nudgeHideHandler;
        this.$term = str;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        ((Number) changed).intValue();
        SearchResultScreen.renderSearchResults(this.$listState, this.$results, this.$onItemClick, this.$onRetry, this.$term, (u0.k_2) composer, e2_2.a(16777735));
        return Unit.INSTANCE;
    }
}
