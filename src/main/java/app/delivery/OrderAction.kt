package app.delivery

import brandi.response.DeliveryListData
import response.OrderDetailResponse.Data.OrderDetailsEntity
import brandi.response.SellerModels.SellerEntity
import app.base.ui.PagerScreenEvent

/**
 * Screen events for the order list, grouped as button taps, refund detail and refund reason
 * requests.
 */
sealed class OrderAction : PagerScreenEvent {
    sealed class ButtonAction : OrderAction() {
        /**
         * gAuthKey is the only nullable field; every other value must be present when the button
         * is tapped.
         */
        data class OrderButton(
            val buttonType: String,
            val isGuest: Boolean,
            val isPartnerSeller: Boolean,
            val deliveryData: DeliveryListData.DataEntity,
            val sellerEntity: SellerEntity,
            val orderDetailsEntity: OrderDetailsEntity,
            val gAuthKey: String?
        ) : ButtonAction()

        data class OrderCancelButton(
            val deliveryData: DeliveryListData.DataEntity,
        ) : ButtonAction()

        data class Product(
            val isPartnerSeller: Boolean,
            val orderDetailsEntity: OrderDetailsEntity,
        ) : ButtonAction()
    }

    sealed class RefundAction : OrderAction() {
        data class RefundDetail(
            val orderDetail: OrderDetailsEntity, val sellerEntity: SellerEntity
        ) : RefundAction()
    }

    sealed class ReasonListAction : OrderAction() {
        data class GetRefundReasonList(
            val orderDetailData: OrderDetailsEntity, val sellerEntity: SellerEntity
        ) : ReasonListAction()
    }
}
