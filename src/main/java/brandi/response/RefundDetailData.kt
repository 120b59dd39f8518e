/*
 * Models a refund detail response decoded with kotlinx.serialization. Every property has a
 * default, so absent JSON keys yield empty lists, zeros, false, empty strings or null instead of a
 * decoding error. An optional nested RefundData holds amounts, the method and RefundEstimateData
 * sub-objects.
 */
package brandi.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The class-level SerialName sets the descriptor's name; properties without their own SerialName,
 * such as refund, use the property name as the JSON key.
 */
@Serializable
@SerialName("kr.co.quavorix.design_system.domain.brandi.model.response.RefundDetailData")
data class RefundDetailData(
    @SerialName("section_1")
    val section1: List<OrderRequestCancelData.DataBean.Section1Bean> = emptyList(),
    @SerialName("shipping_address")
    val shippingAddress: DeliveryDetailUiState.FieldStyle.CustomerInfo? = null,
    @SerialName("is_section_use_point")
    val isSectionUsePoint: Boolean = false,
    val refund: RefundData? = null
) {

    companion object

    /**
     * The amounts are Long values that default to zero. product_price has no SerialName, so its
     * snake_case property name is its JSON key.
     */
    @Serializable
    @SerialName("kr.co.quavorix.design_system.domain.brandi.model.response.RefundDetailData.RefundData")
    data class RefundData(
        @SerialName("coupon_price")
        val couponPrice: Long = 0,
        val coupons: RefundEstimateData.CouponData? = null,
        val delivery: RefundEstimateData.DeliveryData? = null,
        val message: RefundEstimateData.MessageData? = null,
        val method: String = "",
        val point: Long = 0,
        val product_price: Long = 0,
        @SerialName("show_privacy_agreement")
        val showPrivacyAgreement: Boolean = false,
        @SerialName("total_price")
        val totalPrice: Long = 0,
        val type: String = "",
        val request: RefundEstimateData.RequestData? = null,
        @SerialName("bank_account_info")
        val bankAccountInfoData: BankAccountInfoData? = null,
        @SerialName("order_detail")
        val orderDetail: RefundEstimateData.OrderDetail? = null,
    ) {

        companion object

    }

}
