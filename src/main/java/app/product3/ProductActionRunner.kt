/*
 * Runs the click action for a product card, but only when enabled is false; a true flag makes the
 * call do nothing. With user info present it first notifies the wishlist helper, if one exists,
 * then sends the navigation event. The click trackers are called afterwards whether or not user
 * info exists.
 */
package app.product3

import analytics.payback.NavItem
import app.navigation.ProductEvent2
import app.proto.NonBlankText
import brandi.response.ProductListData
import g0.l0_2
import util.ArgsUtil
import wishlist.WishlistHelper

class ProductActionRunner(
    private val enabled: Boolean,
    private val userInfo: NonBlankText?,
    private val productInfo: ProductListData.ProductDataBean,
    private val wishlistHelper: WishlistHelper?,
    private val eventTracker: NavItem,
    private val source: String,
    private val productId: String,
    private val viewModel: l0_2,
) : () -> Unit {

    override fun invoke() {
        if (enabled) {
            return
        }

        // Both the wishlist call and the navigation event need userInfo; with a null userInfo the
        // block is skipped.
        userInfo?.also {
            if (!ArgsUtil.isAnyEmpty(null, wishlistHelper)) {
                wishlistHelper!!.onProductClick(productInfo, productId, viewModel)
            }

            ProductEvent2.GoToProductActionTypeEvent(
                it,
                productInfo,
                eventTracker,
                source,
            ).sendEvent()
        }

        // This sits outside the also block, so click trackers fire even for a null userInfo.
        val clickTracker = productInfo.clickTrackers
        if (!ArgsUtil.isAnyEmpty(null, clickTracker)) {
            ProductEvent2.CallEventTrackingApiEvent(clickTracker!!).sendEvent()
        }
    }
}
