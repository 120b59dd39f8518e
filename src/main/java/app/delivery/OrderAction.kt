/*
 * Defines the order actions a delivery screen emits as pager screen events. They are grouped into
 * button, refund and refund-reason-list families, so a receiver can match a whole family or a
 * single case.
 */
package app.delivery

import brandi.response.DeliveryListData
import brandi.response.DeliveryDetailUiState.FieldStyle.FieldColors
import brandi.response.BookMarkRoute.Seller
import app.base.ui.PagerScreenEvent

sealed class OrderAction : PagerScreenEvent {
    sealed class ButtonAction : OrderAction() {
        /**
         * Carries the data needed to act on an order button, and gAuthKey is its only nullable
         * field.
         */
        data class OrderButton(
            val buttonType: String,
            val isGuest: Boolean,
            val isPartnerSeller: Boolean,
            val deliveryData: DeliveryListData.DataEntity,
            val sellerEntity: Seller,
            val orderDetailsEntity: FieldColors,
            val gAuthKey: String?
        ) : ButtonAction()

        data class OrderCancelButton(
            @JvmField val deliveryData: DeliveryListData.DataEntity,
        ) : ButtonAction()

        data class ProductButton(
            val isPartnerSeller: Boolean,
            val orderDetailsEntity: FieldColors,
        ) : ButtonAction()
    }

    sealed class RefundAction : OrderAction() {
        data class RefundDetail(
            val orderDetail: FieldColors, val sellerEntity: Seller
        ) : RefundAction()
    }

    sealed class ReasonListAction : OrderAction() {
        data class GetRefundReasonList(
            val orderDetailData: FieldColors, val sellerEntity: Seller
        ) : ReasonListAction()
    }
}
