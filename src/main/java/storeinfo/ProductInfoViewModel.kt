package storeinfo

import app.tabs.DelegatingTabViewModel
import brandi.response.BookMarkRoute
import brandi.response.SellerInfoData

/**
 * The store info screen's view model. It shows the information of the store handed to the screen
 * (the "seller" argument); a store without an info block still shows its id and name.
 */
class ProductInfoViewModel(val seller: BookMarkRoute.Seller?) : DelegatingTabViewModel() {

    val sellerInfo: SellerInfoData.Info =
        seller?.info ?: SellerInfoData.Info(sellerId = seller?.id, sellerName = seller?.name)

    override fun isMainMyPage(): Boolean = false
}
