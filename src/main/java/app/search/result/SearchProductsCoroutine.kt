/*
 * Runs a product search through the repository and folds each emitted result into the view model's
 * state. On success the returned items are appended to the current product list, recommended
 * filters are applied, and visibility follows whether the response had items. On error the result
 * goes to the server-data handler.
 */
package app.search.result

import app.model.Result
import kotlinx.coroutines.flow.collectLatest
import kr.co.quavorix.brandi_app.app.page.main_search_frag.result_compose.SearchResultViewModel

internal suspend fun SearchResultViewModel.searchProducts(query: String, params: HashMap<String, String>) {
    repository.searchProducts(query, params)
        .catchFlow()
        .filteredFlow()
        .collectLatest {
            when (it) {
                is Result.Success -> {
                    it.data?.let { listData ->
                        val items = flows.productList.value.toMutableList().apply {
                            addAll(listData.data)
                        }
                        applyRecommendedFilters(items)
                    }
                    // A null data object counts as empty here, so visibility is turned off.
                    onVisibilityChanged(it.data?.data.orEmpty().isNotEmpty())
                }

                is Result.Error -> {
                    handleServerData(it, null)
                }
            }
        }
}
