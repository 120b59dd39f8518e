/*
 * Suspending job that loads the seller's products for the currently selected category filter,
 * using the selection map rather than the ranking map, and stores them in the main product list.
 * Errors show the bottom spacer and then go to server error handling.
 */
package storedetail

import app.model.Result
import kotlinx.coroutines.flow.collectLatest
import brandi.response.ProductListData

internal class SellersCategoriesProductJob(
    private val viewModel: StoreDetailViewModel,
) {
    suspend operator fun invoke() {
        val state = viewModel.storeDetailState
        val filter = state.productFilter.get(viewModel).categoryFilter.selectedCategoryData
        val service = viewModel.shopApi
        val sellerIdx = viewModel.title
        // The category id is sent as text, so id 12 becomes "12".
        val categoryIdx = "${filter.categoryId}"
        val rankingInfoMap = viewModel.createSelectionMap()

        viewModel.filteredFlow(
            viewModel.catchFlow(
                service.fetchPairs(
                    sellerIdx,
                    categoryIdx,
                    rankingInfoMap
                )
            )
        ).collectLatest {
            when (it) {
                is Result.Success<*> -> {
                    // A null payload or null list becomes an empty list.
                    val data = (it.data as ProductListData?)?.data ?: emptyList()
                    viewModel.updateItemsAndState(state.products, data)
                }
                is Result.Error -> {
                    viewModel.updateState(state.isShowBottomSpacer) { true }
                    viewModel.handleServerData(it, null)
                }
            }
        }

    }
}
