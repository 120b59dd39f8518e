/*
 * Handles a result Bundle for the search result screen. When the bundle is flagged as a result and
 * carries a ProductFilter, it sends that filter to the owner's view model as a ChangeFilter event.
 * It returns Unit in every case.
 */
package app.search.result;

import android.os.Bundle;

import app.filter.ProductFilter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kr.co.quavorix.brandi_app.app.page.main_search_frag.result_compose.SearchResultEvent;
import kr.co.quavorix.brandi_app.app.page.main_search_frag.result_compose.SearchResultScreen;

public final class SearchFilterArgumentHandler implements Function1 {
    public final SearchResultScreen owner;

    public SearchFilterArgumentHandler(SearchResultScreen searchResultScreen) {
        this.owner = searchResultScreen;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Bundle bundle = (Bundle) obj;
        // A missing isResult key counts as false, so bundles without it are ignored.
        if (bundle.getBoolean("isResult", false)) {
            ProductFilter productFilter = (ProductFilter) bundle.getParcelable("productFilter");
            // If productFilter is absent or null, no event is sent.
            if (productFilter != null) {
                FilterType sortType = FilterType.SORT;
                this.owner.viewModel.sendEvent(new SearchResultEvent.FilterEvent.ChangeFilter(productFilter));
            }
        }
        return Unit.INSTANCE;
    }
}
