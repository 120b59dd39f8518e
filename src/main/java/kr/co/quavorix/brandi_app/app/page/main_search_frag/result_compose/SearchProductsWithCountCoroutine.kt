/*
 * Runs a product search for a query and its parameter map, and writes the response into the view
 * model's state. The repository flow is wrapped by catchFlow and then filteredFlow, and collected
 * with collectLatest. On success it applies recommended filters, stores the whole payload and its
 * product list, refreshes filter counts and posts an empty-state event. On error it hands the
 * result to handleError with a null second argument.
 */
package kr.co.quavorix.brandi_app.app.page.main_search_frag.result_compose

import app.model.Result
import app.search.result.EmptyStateObject
import kotlinx.coroutines.flow.collectLatest

class SearchProductsWithCountCoroutine(
    private val viewModel: SearchResultViewModel,
    private val query: String,
    private val params: HashMap<String, String>,
) {
    suspend operator fun invoke() {
        viewModel.filteredFlow(
            viewModel.catchFlow(
                viewModel.repository.searchProducts(query, params)
            )
        ).collectLatest { result ->
            when (result) {
                is Result.Success -> {
                    // A missing payload or product list becomes an empty list, so
                    // applyRecommendedFilters never receives null.
                    val data = result.data?.data?.products ?: emptyList()
                    viewModel.applyRecommendedFilters(data)
                    viewModel.updateState(viewModel.flows.productListDataWithTotalCount) { result.data?.data }
                    viewModel.updateState(viewModel.flows.productListData) { result.data?.data?.products ?: emptyList() }
                    // This reads productFilter after the two state updates above, so the counts
                    // are based on the current filter value.
                    viewModel.updateFilterCounts(viewModel.flows.productFilter.get(viewModel))
                    viewModel.postEvent(EmptyStateObject())
                }
                is Result.Error -> {
                    viewModel.handleError(result, null)
                }
            }
        }
    }
}
