/*
 * Suspending job that runs the seller keyword search as a counted request and stores both the
 * total count and the product list. Each emission passes through catchFlow and filteredFlow and is
 * collected with collectLatest, so a newer result cancels handling of an older one.
 */
package storedetail

import app.model.Result
import kotlinx.coroutines.flow.collectLatest
import brandi.response.ProductListDataWithTotalCount

internal class SearchSellerProductsWithCountJob(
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
                    val dataWithCount = (it.data as ProductListDataWithTotalCount?)?.data
                    // Null data yields an empty product list.
                    val data = dataWithCount?.products ?: emptyList()
                    // The total count is stored, even when null, before the product list is
                    // updated.
                    viewModel.updateState(state.searchedTotalCount) { dataWithCount?.total_count }
                    viewModel.updateItemsAndState(state.searchedProducts, data)
                }
                is Result.Error -> {
                    // On error the bottom spacer is shown before the view model's server error
                    // handling runs.
                    viewModel.updateState(state.isShowBottomSpacer) { true }
                    viewModel.handleServerData(it, null)
                }
            }
        }

    }
}
