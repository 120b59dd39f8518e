/*
 * Fetches the store's products for title and the current selection map and applies each result to
 * the view model. On success, the items go to updateItemsAndState for state.products, with an
 * empty list when data is null. On error, the bottom spacer is shown and the result goes to
 * handleServerData. collectLatest cancels a handler still running when a newer result arrives.
 */
package storedetail

import app.model.Result
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import brandi.response.SellerProducts

class SellersProductsCollector(
    val viewModel: StoreDetailViewModel,
) {
    suspend fun handle(
        result: Result<SellerProducts?>,
    ) {
        val state = viewModel.storeDetailState
        when (result) {
            is Result.Success -> {
                viewModel.updateItemsAndState(
                    controller = state.products,
                    items = result.data?.data ?: emptyList(),
                )
                // isNewProductEnter is consumed once: the scroll-to-category request is set only on the
                // first success after it was raised.
                if (viewModel.isNewProductEnter) {
                    viewModel.updateState(state.isScrollToCategoryAtFirst) { true }
                    viewModel.isNewProductEnter = false
                }
            }

            is Result.Error -> {
                viewModel.updateState(state.isShowBottomSpacer) { true }
                viewModel.handleServerData(result, null)
            }
        }
    }
}

suspend fun StoreDetailViewModel.getSellersProducts(
    scope: CoroutineScope,
) {
    // fetchByParam emits the store's product page (SellerProducts) for the given query.
    @Suppress("UNCHECKED_CAST")
    val flow = (this.shopApi.fetchByParam(title, createSelectionMap()) as Flow<Result<SellerProducts?>>)
        .catchFlow()
        .filteredFlow()

    // A single collector instance handles every emission, unlike getSellersMeta, which builds one
    // per result.
    flow.collectLatest(SellersProductsCollector(this)::handle)
}
