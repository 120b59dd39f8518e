/*
 * Holds the list state, products, product handler and query of a renderStoreList call and repeats
 * that call with a given composer.
 */
package app.search;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kr.co.quavorix.brandi_app.app.page.main_search_frag.result_compose.StoreDetailHandler;

import u0.e2_2;

public final class ResultListContent implements Function2 {
    public final g0.l0_2 $listState;
    public final List $products;
    public final StoreDetailHandler $onProduct;
    public final String $query;
    public final int $$changed;

    public ResultListContent(g0.l0_2 listState, List list, StoreDetailHandler storeDetailHandler, String str, int i) {
        this.$listState = listState;
        this.$products = list;
        this.$onProduct = storeDetailHandler;
        this.$query = str;
        this.$$changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        ((Number) changed).intValue();
        SearchResultScreen.renderStoreList(this.$listState, this.$products, this.$onProduct, this.$query, (u0.k_2) composer, e2_2.a(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
