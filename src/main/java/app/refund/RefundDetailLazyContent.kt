/*
 * Builds the lazy list of the refund detail page from saved state values resolved against the
 * presenter. Nothing is added until the refund detail data exists. After that, items follow in a
 * fixed order: the selected product if the order has one, the withdraw button when it is flagged
 * visible and a request type is known, a summary item, a content block and a service-centre item.
 */
package app.refund

import androidx.compose.foundation.lazy.LazyListScope
import app.consent.ItemContentRenderer
import brandi.response.BookMarkRoute
import kr.co.quavorix.brandi_app.app.page.refund.detail.ExchangeRefundDetailScreen

class RefundDetailLazyContent(
    private val presenter: ExchangeRefundDetailScreen,
    private val state: RefundDetailState,
    private val callbacks: BookMarkRoute.Seller?
) : (LazyListScope) -> Unit {
    override fun invoke(other: LazyListScope) {
        val refundDetailData = state.refundDetailData.resolveValue(presenter) ?: return
        val orderDetailData = state.orderDetailData.resolveValue(presenter)
        if (orderDetailData != null) {
            val selectedProd = orderDetailData.product
            // The wrapping array holds only the product, so this check passes exactly when the
            // product is non-null, which the !! below relies on.
            if (!arrayOf<Any?>(selectedProd).contains(null)) {
                val product = selectedProd!!
                other.item(key = null, contentType = null) {
                    SelectedProductItem(product, callbacks, presenter, refundDetailData)
                }
            }
        }
        // The withdraw button, while the request can still be withdrawn (its order state is 12).
        val requestType = state.refundRequestType.resolveValue(presenter)
        if (state.isVisibleRequestButton.resolveValue(presenter) == true && requestType != null) {
            other.item(key = null, contentType = null) { WithdrawRequestItem(requestType, presenter) }
        }
        // Picks the first section1 entry keyed total_title. If none matches, null is passed and
        // the summary item is still added.
        val refundDetailInfoItem = refundDetailData.section1.firstOrNull { it.key == "total_title" }
        other.item(key = null, contentType = null) {
            RefundDetailInfoItem(refundDetailInfoItem, refundDetailData, presenter)
        }
        other.item(key = null, contentType = null) {
            ItemContentRenderer(1, refundDetailData)
        }
        other.item(key = null, contentType = null) {
            ServiceCenterProductItem(presenter)
        }
    }
}
