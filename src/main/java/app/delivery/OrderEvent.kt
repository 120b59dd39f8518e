package app.delivery

import app.base.ui.Tagged
import app.model.Result
import analytics.payback.NavItem
import brandi.response.BookMarkRoute
import brandi.response.DeliveryDetailUiState
import brandi.response.DeliveryListData
import brandi.response.OrdersDetailConfirmData
import brandi.response.RefundReasonData

/**
 * Sealed hierarchy of order screen events. An exhaustive when over OrderEvent needs a branch for
 * each subclass, so adding one breaks such matches until they handle it.
 */
sealed class OrderEvent : Tagged {
    sealed class PageEvent : OrderEvent() {

        /**
         * Every field except isPartnerSeller may be null, so the receiver has to handle a missing
         * value for each. Equality compares all thirteen fields.
         */
        data class PageReviewWrite(
            val productId: String?,
            val productParentId: String?,
            val optionName: String?,
            val sellerId: String?,
            val thumbnailUrl: String?,
            val productName: String?,
            val sellerGroupId: String?,
            val sellerTypeName: String?,
            val sellerTypeId: String?,
            val isPartnerSeller: Boolean,
            val shippingType: String?,
            val orderCode: String?,
            val orderDetailNo: String?
        ): PageEvent()

        data class PagePurchaseCompleted(
            val orderDetailConfirmData: OrdersDetailConfirmData.DataBean,
            val orderDetailsBean: DeliveryDetailUiState.FieldStyle.FieldColors,
            val sellerEntity: BookMarkRoute.Seller
        ): PageEvent()

        data class ExchangeRefund(
            val orderDetail: DeliveryDetailUiState.FieldStyle.FieldColors,
            val sellerEntity: BookMarkRoute.Seller,
            val reasonList: List<RefundReasonData>
        ) : PageEvent()

        data class ExchangeRefundDetail(
            val orderDetail: DeliveryDetailUiState.FieldStyle.FieldColors,
            val sellerEntity: BookMarkRoute.Seller
        ): PageEvent()

        data class OrderCancelPage(
            val deliveryData: DeliveryListData.DataEntity?,
            val sellerEntity: BookMarkRoute.Seller?,
            val orderDetailsEntity: DeliveryDetailUiState.FieldStyle.FieldColors?,
            val gAuthKey: String?
        ): PageEvent()

        /**
         * The contentTop default applies only when the argument is left out. Passing null
         * explicitly gives null, not the default text.
         */
        data class DeliveryWarningDialog(
            val contentTop: String? = "배송준비가 시작되면, 영업일 기준 3일 이내에는 주문을 취소할 수 없어요.",
            val contentSubText: String? = null,
            val fragmentResultListener: ProfileEditHandler?,
        ): PageEvent()

    }

    sealed class OrderButtonEvent : OrderEvent() {

        data class OrderCancelButton(
            val deliveryData: DeliveryListData.DataEntity
        ) : OrderButtonEvent()

        data class OrderButton(
            val buttonType: String,
            val isGuest: Boolean,
            val isPartnerSeller: Boolean,
            val deliveryData: DeliveryListData.DataEntity,
            val sellerEntity: BookMarkRoute.Seller,
            val orderDetailData: DeliveryDetailUiState.FieldStyle.FieldColors,
            val gAuthKey: String?
        ): OrderButtonEvent()

        data class Product(
            val isPartnerSeller: Boolean,
            val orderDetailsEntity: DeliveryDetailUiState.FieldStyle.FieldColors
        ): OrderButtonEvent()
    }

    /**
     * trackerType falls back to NavItem.OrderCancelAll. Both coupon prices have no default and
     * must always be passed.
     */
    data class SendAmplitudeTracker(
        val deliveryListData: DeliveryListData.DataEntity,
        val orderRequestCancelData: Any? = null,
        val reason: String? = null,
        val trackerType: NavItem = NavItem.OrderCancelAll,
        val cartCouponPrice: Int,
        val productCouponPrice: Int
    ): OrderEvent() {
        /** The tracker of an order cancelled as a whole: no request data or reason, the default type. */
        constructor(deliveryListData: DeliveryListData.DataEntity, cartCouponPrice: Int, productCouponPrice: Int) :
            this(deliveryListData, null, null, NavItem.OrderCancelAll, cartCouponPrice, productCouponPrice)
    }

    data class ShowErrorDialog(
        val title: String?,
        val content: String?
    ) : OrderEvent()

    data class ShowToast(val message: String) : OrderEvent()

    /** A line's exchange or refund request was withdrawn: its order (by id) is fetched again. */
    data class OrderDetailCancelRequest(val id: String?) : OrderEvent()

    sealed class UpdateEvent : OrderEvent() {
        /**
         * deliveryId may be null, so the handler must cope with having no id to fetch.
         */
        data class GetUpdatedOrderById(val deliveryId: String?): UpdateEvent()
        /** The product of a line whose purchase was confirmed (by its product id). */
        data class GetOrderDetailWithOrderId(val productId: String) : UpdateEvent()
        /**
         * A singleton with no payload. It compares by identity, and every use shares one instance.
         */
        object UpdateEventEmpty : UpdateEvent()
    }

    sealed class ButtonEvent : OrderEvent() {
        /**
         * The line's product may be reviewed: the review page opens for it. productInfo may be
         * null.
         */
        data class ReviewDelegate(
            val productInfo: DeliveryDetailUiState.FieldStyle.FieldColors.CartProductItem?,
            val sellerEntity: BookMarkRoute.Seller,
            val orderDetail: DeliveryDetailUiState.FieldStyle.FieldColors,
            val orderId: String
        ) : ButtonEvent()
    }

    /**
     * The review availability answer said no (or had no body); result is the whole answer.
     */
    data class ShowReviewUnavailable(val result: Result<*>) : OrderEvent()

    sealed class DialogEvent : OrderEvent() {
        /**
         * The dialog asking whether to cancel the whole order (every product of its today, normal
         * and overseas groups); its positive answer cancels the order.
         */
        data class CancelOrderConfirm(val item: DeliveryListData.DataEntity) : DialogEvent()
    }

    sealed class FailEvent : OrderEvent() {
        /**
         * The refund reason list could not be loaded for an error code without its own message.
         */
        object RefundReasonRequestFailed : FailEvent()
    }
}
