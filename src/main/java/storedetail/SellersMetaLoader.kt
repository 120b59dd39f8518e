/*
 * Loads seller metadata for the store's title and copies it into the view model state.
 * getSellersMeta collects the caught, filtered flow with collectLatest and wraps each emission in
 * a new SellersMetaCollector. On success with non-null data, it writes the seller, the
 * coupon-button flag and the downloadable flag; errors and null data change nothing.
 */
package storedetail

import app.model.Result
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import brandi.response.SellerMetaData

class SellersMetaCollector(
    val viewModel: StoreDetailViewModel,
) {
    suspend fun handle(
        result: Result<SellerMetaData?>,
    ) {
        when (result) {
            is Result.Success -> {
                val sellerData = result.data?.data
                if (!arrayOf(sellerData).contains(null)) {
                    val seller = sellerData!!
                    val state = viewModel.storeDetailState
                    viewModel.updateState(state.seller) { seller }
                    // The coupon button is on only when couponFlag is exactly 1.
                    viewModel.updateState(state.isCouponButton) { seller.couponFlag == 1 }
                    viewModel.updateState(state.isCouponDownloadable) { seller.isCouponDownloadable }
                }
            }

            is Result.Error -> Unit
        }
    }
}

suspend fun StoreDetailViewModel.getSellersMeta(
    scope: CoroutineScope,
) {
    val flow = this.shopApi
        .getSellerMeta(title)
        .catchFlow()
        .filteredFlow()

    @Suppress("UNCHECKED_CAST")
    flow.collectLatest { SellersMetaCollector(this).handle(it as Result<SellerMetaData?>) }
}
