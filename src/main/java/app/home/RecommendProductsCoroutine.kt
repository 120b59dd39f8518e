/*
 * Loads recommended products for the home screen, keyed by cached products or recent keyword ids,
 * and appends them to the view model's product list. run picks the id source and starts the fetch;
 * the nested handler advances the view model's paging counters, copies trackers from cached items
 * and appends each page.
 */
package app.home

import app.model.Result
import app.ui.compose.CategoryResultHandler
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import brandi.response.ProductListData

class RecommendProductsCoroutine(
    private val viewModel: HomeComposeViewModel
) {

    suspend fun run() {
        val cachedProducts = viewModel.cachedItems
        val cachedIds = viewModel.recentKeywords

        val hasCachedProducts = !cachedProducts.isNullOrEmpty()

        // With neither cached products nor ids there is nothing to request, so visibility is
        // switched off and the list is updated through NullListFunction before returning.
        if (!hasCachedProducts && cachedIds.isNullOrEmpty()) {
            viewModel.onVisibilityChanged(false)
            viewModel.updateState(viewModel.screenState.productList, NullListFunction() as (List<ProductListData.ProductDataBean>) -> List<ProductListData.ProductDataBean>)
            return
        }

        // Cached products take priority over recent ids, and cached items with a null id are
        // dropped.
        val productIds = if (hasCachedProducts) {
            cachedProducts?.mapNotNull { it.id }
        } else {
            cachedIds
        }

        // collectLatest cancels handling of an earlier result when a newer one arrives; a null id
        // list is sent as empty.
        viewModel.filteredFlow(
            viewModel.catchFlow(
                viewModel.homeDataSource.fetchRecommendations(
                    viewModel.loadedCount,
                    viewModel.loadState,
                    productIds ?: emptyList<String>()
                ) as Flow<Result<ProductListData>>
            )
        ).collectLatest(RecommendResultHandler(viewModel, productIds, hasCachedProducts)::emit)
    }

    private class RecommendResultHandler(
        private val viewModel: HomeComposeViewModel,
        private val productIds: List<String>?,
        private val hasCachedProducts: Boolean
    ) {

        suspend fun emit(result: Result<ProductListData>) {
            when (result) {
                is Result.Success -> {
                    val currentSize = productIds?.size ?: 0
                    // Visibility stays on while more ids remain than pages of 30 already fetched:
                    // 65 ids with loadState 2 gives 65 > 60, so true, checked before the
                    // increment.
                    viewModel.onVisibilityChanged(currentSize > viewModel.loadState * 30)
                    viewModel.loadState++

                    val newItems = result.data?.data
                    viewModel.loadedCount += newItems?.size ?: 0

                    // Only when ids came from cached products does each new item with a matching
                    // cached id take that item's impression and click trackers.
                    if (hasCachedProducts) {
                        val cached = viewModel.cachedItems
                        if (cached != null && newItems != null) {
                            newItems.forEach { newItem ->
                                val matchingCached = cached.find { it.id == newItem.id }
                                if (matchingCached != null) {
                                    newItem.imp_trackers = matchingCached.imp_trackers
                                    newItem.click_trackers = matchingCached.click_trackers
                                }
                            }
                        }
                    }

                    // New items are appended to the current list through CategoryResultHandler; a
                    // null data list appends nothing.
                    viewModel.updateState(
                        viewModel.screenState.productList,
                        CategoryResultHandler(
                            2,
                            viewModel.screenState.productList.get(viewModel).plus(
                                newItems.orEmpty()
                            )
                        ) as (List<ProductListData.ProductDataBean>) -> List<ProductListData.ProductDataBean>
                    )
                }

                is Result.Error -> {
                    // Errors go to handleServerData and leave both counters unchanged.
                    viewModel.handleServerData(result, null)
                }
            }
        }
    }
}
