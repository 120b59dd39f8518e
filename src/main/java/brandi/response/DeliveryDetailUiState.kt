package brandi.response

import android.os.Parcelable
import app.model.BaseResponse
import app.model.ErrorDetail
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Order-detail response (GET orders/{id}/detail): the delivery groups, the ordered items, the
 * recipient and the payment summary. JSON keys are snake_case.
 */
@Serializable
@SerialName("kr.co.quavorix.design_system.domain.brandi.model.response.DeliveryDetailUiState")
class DeliveryDetailUiState(
    @SerialName("data")
    @JvmField val fieldStyle: FieldStyle? = null,
    override val meta: ErrorDetail? = null,
) : BaseResponse() {

    @Serializable
    @SerialName("kr.co.quavorix.design_system.domain.brandi.model.response.DeliveryDetailUiState.FieldStyle")
    data class FieldStyle(
        @SerialName("today_delivery")
        @JvmField val todayDelivery: Group = Group(),
        @SerialName("oversea_delivery")
        @JvmField val overseaDelivery: Group = Group(),
        @SerialName("normal_delivery")
        @JvmField val normalDelivery: Group = Group(),
        @SerialName("seller_section")
        val sellerSection: SellerSection? = null,
        @SerialName("customer_info")
        @JvmField val customerInfo: CustomerInfo? = null,
        @SerialName("total_price")
        val totalPrice: Int = 0,
        @SerialName("delivery_fee")
        val deliveryFee: Int = 0,
        @SerialName("coupon_discount")
        val couponDiscount: Int = 0,
        @SerialName("point_discount")
        val pointDiscount: Int = 0,
        @SerialName("total_amount")
        val totalAmount: Int = 0,
        val point: Int = 0,
        @SerialName("payment_info")
        val paymentInfo: PaymentInfo? = null,
        /** The order number of the whole order. */
        @SerialName("order_no")
        val orderNo: String? = null,
    ) {

        /** One delivery group (today, oversea or normal): its sellers and the group badge. */
        @Serializable
        @SerialName("kr.co.quavorix.design_system.domain.brandi.model.response.DeliveryDetailUiState.FieldStyle.Group")
        data class Group(
            @JvmField val items: List<SellerModels.SellerEntity> = emptyList(),
            @JvmField val info: Info? = null,
        ) {
            @Serializable
            @SerialName("kr.co.quavorix.design_system.domain.brandi.model.response.DeliveryDetailUiState.FieldStyle.Group.Info")
            data class Info(
                @JvmField val type: String? = null,
                @JvmField val fast: Boolean? = null,
                @JvmField val label: String? = null,
            )
        }

        @Serializable
        @SerialName("kr.co.quavorix.design_system.domain.brandi.model.response.DeliveryDetailUiState.FieldStyle.SellerSection")
        data class SellerSection(
            val option: Option? = null,
        ) {
            @Serializable
            @SerialName("kr.co.quavorix.design_system.domain.brandi.model.response.DeliveryDetailUiState.FieldStyle.SellerSection.Option")
            data class Option(
                val sellers: List<SellerModels.SellerEntity> = emptyList(),
                var selected: Boolean? = null,
            )
        }

        @Serializable
        @SerialName("kr.co.quavorix.design_system.domain.brandi.model.response.DeliveryDetailUiState.FieldStyle.CustomerInfo")
        data class CustomerInfo(
            @JvmField val name: String? = null,
            @JvmField val phone: String? = null,
            @SerialName("zip_code")
            @JvmField val zipCode: String? = null,
            @JvmField val address: String? = null,
            @SerialName("detail_address")
            @JvmField val detailAddress: String? = null,
            @JvmField val message: MessageInfo? = null,
        ) {
            /** Delivery requests, one for normal and one for daily delivery. */
            @Serializable
            @SerialName("kr.co.quavorix.design_system.domain.brandi.model.response.DeliveryDetailUiState.FieldStyle.CustomerInfo.MessageInfo")
            data class MessageInfo(
                @JvmField val normal: Message? = null,
                @JvmField val daily: Message? = null,
            ) {
                @Serializable
                @SerialName("kr.co.quavorix.design_system.domain.brandi.model.response.DeliveryDetailUiState.FieldStyle.CustomerInfo.MessageInfo.Message")
                data class Message(
                    val message: String? = null,
                ) {
                    fun text(): String = message ?: ""
                }
            }
        }

        @Serializable
        @SerialName("kr.co.quavorix.design_system.domain.brandi.model.response.DeliveryDetailUiState.FieldStyle.PaymentInfo")
        data class PaymentInfo(
            val method: String? = null,
            val bank: String? = null,
            val account: String? = null,
            @SerialName("paid_at")
            val paidAt: Long = 0,
        )

        /** One ordered item (an order detail); handed to the cancel, refund and review screens. */
        @Parcelize
        @Serializable
        @SerialName("kr.co.quavorix.design_system.domain.brandi.model.response.DeliveryDetailUiState.FieldStyle.FieldColors")
        data class FieldColors(
            @SerialName("detail_id")
            val detailId: String? = null,
            @SerialName("order_code")
            @JvmField val orderCode: String? = null,
            @SerialName("product_code")
            @JvmField val productCode: String? = null,
            val status: String? = null,
            @SerialName("status_code")
            val statusCode: String? = null,
            val delivery: Delivery? = null,
            @SerialName("product")
            val cartProductItem: CartProductItem? = null,
            @SerialName("cancel_disabled_message")
            val cancelDisabledMessage: String? = null,
            @SerialName("review_reward_point")
            val reviewRewardPoint: Int = 0,
            val detail: Detail? = null,
            @SerialName("button_titles")
            val buttonTitles: List<String> = emptyList(),
            @SerialName("partner_info")
            val partnerInfo: PartnerInfo? = null,
            /** The item's status title, shown at the head of its row. */
            val name: String? = null,
            /** The order number of the item. */
            @SerialName("order_no")
            val orderNo: String? = null,
            /** True keeps the item's payment summary card folded to its header. */
            val selected: Boolean = false,
        ) : Parcelable {

            /** The ordered product (the "product" object of the order item). */
            val product: CartProductItem? get() = cartProductItem

            /** Whether the item's seller is a partner: isPartner is "1" for a partner. */
            @Parcelize
            @Serializable
            @SerialName("kr.co.quavorix.design_system.domain.brandi.model.response.DeliveryDetailUiState.FieldStyle.FieldColors.PartnerInfo")
            data class PartnerInfo(
                @SerialName("is_partner")
                val isPartner: String? = null,
            ) : Parcelable

            @Parcelize
            @Serializable
            @SerialName("kr.co.quavorix.design_system.domain.brandi.model.response.DeliveryDetailUiState.FieldStyle.FieldColors.CartProductItem")
            data class CartProductItem(
                @JvmField val id: String? = null,
                @SerialName("product_id")
                val productId: String? = null,
                @SerialName("order_no")
                val orderNo: String? = null,
                @JvmField val name: String? = null,
                @SerialName("image_url")
                @JvmField val imageUrl: String? = null,
                @SerialName("option_text")
                @JvmField val optionText: String? = null,
                @SerialName("brand_name")
                @JvmField val brandName: String? = null,
                /** How many of the product (with its option) the order holds. */
                val quantity: Int = 0,
                /** The price of one product, and what its option adds to it. */
                @SerialName("product_price")
                val productPrice: Int = 0,
                @SerialName("option_price")
                val optionPrice: Int = 0,
                /** True once the product was deleted from the store; its row then opens nothing. */
                @SerialName("is_deleted")
                val isDeleted: Boolean = false,
            ) : Parcelable

            @Parcelize
            @Serializable
            @SerialName("kr.co.quavorix.design_system.domain.brandi.model.response.DeliveryDetailUiState.FieldStyle.FieldColors.Delivery")
            data class Delivery(
                @SerialName("delivered_at")
                val deliveredAt: String? = null,
            ) : Parcelable

            @Parcelize
            @Serializable
            @SerialName("kr.co.quavorix.design_system.domain.brandi.model.response.DeliveryDetailUiState.FieldStyle.FieldColors.Detail")
            data class Detail(
                @SerialName("has_notice")
                val hasNotice: Boolean = false,
                @SerialName("bubble_text")
                val bubbleText: String? = null,
                /** The summary card's header: its label and amount. */
                val bank: Row? = null,
                /** The first row of the summary. */
                val price: Row? = null,
                /** An optional row under the first. */
                @SerialName("extra_row")
                val extraRow: Row? = null,
                /** The account the amount goes to, when there is one. */
                @SerialName("deposit_account")
                val depositAccount: DepositAccount? = null,
                /** The extra charge row; its amount is settled with the seller. */
                @SerialName("extra_charge")
                val extraCharge: ExtraCharge? = null,
                /** The coupon discount taken off the amount. */
                @SerialName("coupon_discount")
                val couponDiscount: Int = 0,
                /** An additional amount; its number "0" hides its row. */
                @SerialName("additional_amount")
                val additionalAmount: Row? = null,
            ) : Parcelable {

                /** A label and its amount (a number as text). */
                @Parcelize
                @Serializable
                @SerialName("kr.co.quavorix.design_system.domain.brandi.model.response.DeliveryDetailUiState.FieldStyle.FieldColors.Detail.Row")
                data class Row(
                    val name: String? = null,
                    val number: String? = null,
                ) : Parcelable

                @Parcelize
                @Serializable
                @SerialName("kr.co.quavorix.design_system.domain.brandi.model.response.DeliveryDetailUiState.FieldStyle.FieldColors.Detail.DepositAccount")
                data class DepositAccount(
                    val holder: String? = null,
                    val bank: String? = null,
                    @SerialName("account_number")
                    val accountNumber: String? = null,
                ) : Parcelable

                @Parcelize
                @Serializable
                @SerialName("kr.co.quavorix.design_system.domain.brandi.model.response.DeliveryDetailUiState.FieldStyle.FieldColors.Detail.ExtraCharge")
                data class ExtraCharge(
                    val title: String? = null,
                ) : Parcelable
            }
        }
    }
}
