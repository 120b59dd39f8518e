/*
 * Reports the filter's count for whatever integer it is given, or -1 when the filter is empty.
 */
package app.search.result;

import app.filter.ProductFilter;

import kotlin.jvm.functions.Function1;

import kr.co.quavorix.brandi_app.app.page.main_search_frag.result_compose.SearchResultViewModel;

public final class ProductIndexLookup implements Function1 {
    public final ProductFilter productFilter;

    public ProductIndexLookup(SearchResultViewModel searchResultViewModel, ProductFilter productFilter) {
        this.productFilter = productFilter;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        ((Number) obj).intValue();
        // For example, a non-empty filter with count 3 yields 3, while an empty filter yields -1
        // and getCount is never called.
        return Integer.valueOf(!this.productFilter.isEmpty() ? this.productFilter.getCount() : -1);
    }
}
