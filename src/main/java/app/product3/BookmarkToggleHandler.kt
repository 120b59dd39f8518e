/*
 * Stores each Boolean it receives in the shared Compose state, and only when the value is true
 * reports an exposure for the product. That report has two independent parts: a product event when
 * user info is present, and then a call to the product's impression trackers when it has any.
 */
package app.product3

import analytics.payback.NavItem
import androidx.compose.runtime.MutableState
import app.proto.NonBlankText
import app.navigation.ProductEvent2
import brandi.response.ProductListData
import util.ArgsUtil

class BookmarkToggleHandler(
    private val state: MutableState<Boolean>,
    private val productInfo: ProductListData.ProductDataBean,
    private val userInfo: NonBlankText?,
    private val eventTracker: NavItem,
    private val actionName: String,
) : (Boolean) -> Unit {

    override fun invoke(value: Boolean) {
        // The state is written first and for both values, so a false value updates the UI without
        // sending anything.
        state.value = value

        if (value) {
            // The non-null assertion below depends on this check rejecting a null userInfo.
            if (!ArgsUtil.isAnyEmpty(null, userInfo)) {
                ProductEvent2.SendProductEvent(
                    productInfo,
                    userInfo!!,
                    "노출",
                    eventTracker,
                    actionName,
                ).sendEvent()
            }

            val tracker = productInfo.impTrackers
            if (!ArgsUtil.isAnyEmpty(null, tracker)) {
                ProductEvent2.CallEventTrackingApiEvent(tracker!!).sendEvent()
            }
        }
    }
}
