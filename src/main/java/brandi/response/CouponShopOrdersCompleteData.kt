/*
 * Models the response for a completed coupon-shop order, decoded with kotlinx.serialization. The
 * outer class carries the meta error detail required by BaseResponse plus an optional data
 * payload. The nested DataBean maps the snake_case JSON keys onto order identifiers, price totals,
 * the orderer and the line details, reusing bean types declared in other response classes.
 */
package brandi.response

import brandi.response.CouponShopOrderData.OrdererBean
import brandi.response.CouponShopOrdersData.OrderDetailsBean
import app.model.BaseResponse
import app.model.ErrorDetail
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("kr.co.quavorix.design_system.domain.brandi.model.response.CouponShopOrdersCompleteData")
data class CouponShopOrdersCompleteData(

    override val meta: ErrorDetail?,

    @JvmField val data: DataBean? = null

) : BaseResponse() {

    /**
     * Missing price, time and flag keys decode as 0 or false, so an absent value cannot be told
     * apart from a real zero or false.
     */
    @Serializable
    @SerialName("kr.co.quavorix.design_system.domain.brandi.model.response.CouponShopOrdersCompleteData.DataBean")
    data class DataBean(
        @SerialName("order_id")
        val orderId: String? = null,
        @SerialName("order_cd")
        val orderCd: String? = null,
        @SerialName("total_product_price")
        val totalProductPrice: Int = 0,
        @SerialName("total_product_fee_price")
        val totalProductFeePrice: Int = 0,
        @SerialName("settlement_price")
        val settlementPrice: Int = 0,
        @SerialName("created_time")
        val createdTime: Int = 0,
        @SerialName("orderer")
        val orderer: OrdererBean? = null,
        @SerialName("order_details")
        val orderDetails: List<OrderDetailsBean>? = null,
        @SerialName("is_first_purchase")
        val isFirstPurchase: Boolean = false
    )
}
