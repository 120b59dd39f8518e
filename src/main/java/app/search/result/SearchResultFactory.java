/*
 * Builds a GoToFilter result effect on demand from the filter source, product filter and nudge
 * captured at construction. It adds the current search query text and preview flag, which are read
 * from the view model each time it is invoked. Because of that, each effect reflects the view
 * model's state at the moment of the call rather than at construction.
 */
package app.search.result;

import app.dialog.filter.NudgeType;
import app.filter.ProductFilter;

import kotlin.jvm.functions.Function0;

import kr.co.quavorix.brandi_app.app.page.main_search_frag.result_compose.ResultEffect;
import kr.co.quavorix.brandi_app.app.page.main_search_frag.result_compose.SearchResultViewModel;

public final class SearchResultFactory implements Function0 {
    public final FilterType source;
    public final ProductFilter productFilter;
    public final SearchResultViewModel resultState;
    public final NudgeType listener;

    public SearchResultFactory(FilterType source, ProductFilter productFilter, SearchResultViewModel resultState, NudgeType listener) {
        this.source = source;
        this.productFilter = productFilter;
        this.resultState = resultState;
        this.listener = listener;
    }

    @Override
    public final Object invoke() {
        SearchResultViewModel viewModel = resultState;
        SearchState state = viewModel.getFlows();

        String query = state.searchQuery.get(viewModel).getText();
        Boolean isShowPreview = state.isFilterPreviewOn.get(viewModel);

        ProductFilter productFilter = this.productFilter;
        NudgeType nudge = this.listener;

        // The constructor arguments go in this order: source, filter, query text, preview flag,
        // nudge.
        return new ResultEffect.GoToFilter(source, productFilter, query, isShowPreview, nudge);
    }
}
