/*
 * Suspending job that searches the seller's products by the searched keyword and the ranking map,
 * then writes the results into the view model's state. The request flow is wrapped by catchFlow
 * and then filteredFlow before collectLatest, so a newer emission cancels handling of the previous
 * one.
 */
package storedetail

import app.model.Result
import kotlinx.coroutines.flow.collectLatest
import brandi.response.ProductListData
import brandi.response.ProductListDataWithTotalCount

internal class SearchSellerProductsJob(
    private val viewModel: StoreDetailViewModel,
) {
    suspend operator fun invoke() {
        val state = viewModel.storeDetailState
        val service = viewModel.shopApi
        val sellerIdx = viewModel.title
        val keyword = state.searchedKeyword.get(viewModel)
        val rankingInfoMap = viewModel.createRankingMap()

        viewModel.filteredFlow(
            viewModel.catchFlow(
                service.getSearchSellerProductsWithCount(
                    sellerIdx,
                    keyword,
                    rankingInfoMap
                )
            )
        ).collectLatest {
            when (it) {
                is Result.Success<*> -> {
                    // A null payload or null products becomes an empty list; the total count is
                    // not stored here.
                    val data = (it.data as ProductListDataWithTotalCount?)?.data?.products ?: emptyList()
                    viewModel.updateItemsAndState(state.searchedProducts, data)
                }
                is Result.Error -> {
                    viewModel.updateState(state.isShowBottomSpacer) { true }
                    viewModel.handleServerData(it, null)
                }
            }
        }

    }
}
