/*
 * Decodes a coupon shop order detail response with kotlinx.serialization: meta carries the error
 * detail required by BaseResponse, and data holds the order itself, whose snake_case JSON keys map
 * through SerialName onto nested beans reused from other order response classes.
 */
package brandi.response

import app.model.BaseResponse
import app.model.ErrorDetail
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Because data defaults to null, a response without a data key still decodes, so callers must
 * null-check it.
 */
@Serializable
data class CouponShopOrdersDetailData(
    override val meta: ErrorDetail?,
    @JvmField val data: DataBean? = null,
) : BaseResponse() {

    /**
     * Prices and created_time default to zero when absent, so a missing value reads the same as a
     * real zero.
     */
    @Serializable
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
        val createdTime: Long = 0L,
        @SerialName("orderer")
        val orderer: CouponShopOrderData.OrdererBean? = null,
        @SerialName("order_details")
        val orderDetails: List<CouponShopOrdersData.OrderDetailsBean>? = null
    )
}
