/*
 * Decodes the temporary coupon shop order response with kotlinx.serialization: the error meta plus
 * an optional DataBean that holds the orderer and the price totals.
 */
package brandi.response

import app.model.BaseResponse
import app.model.ErrorDetail
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The temporary coupon shop order (couponshop/orders/temporary): who orders and what it costs.
 */
@Serializable
data class CouponShopOrderData(
    override val meta: ErrorDetail?,
    val data: DataBean? = null,
) : BaseResponse() {

    /**
     * Both parts default to null, so a response without either key still decodes.
     */
    @Serializable
    data class DataBean(
        @SerialName("orderer")
        val orderer: OrdererBean? = null,
        @SerialName("total")
        val total: TotalBean? = null,
    )

    /**
     * Also used for the orderer of each order that CouponShopOrdersData lists.
     */
    @Serializable
    data class OrdererBean(
        @SerialName("telephone")
        val telephone: String? = null,
    )

    /**
     * Missing price keys decode as 0.
     */
    @Serializable
    data class TotalBean(
        @SerialName("price")
        val price: Int = 0,
        @SerialName("product_price")
        val productPrice: Int = 0,
        @SerialName("product_fee_price")
        val productFeePrice: Int = 0,
    )
}
