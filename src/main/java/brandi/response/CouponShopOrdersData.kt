/*
 * Decodes a page of coupon shop orders with kotlinx.serialization. The response holds a nullable
 * list of orders. Each order carries its prices, creation time, orderer (reusing
 * CouponShopOrderData.OrdererBean) and detail lines. Each detail line wraps one product and that
 * product's brand, and getters expose the names other screens read.
 */
package brandi.response

import app.model.BaseResponse
import app.model.ErrorDetail
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * One page of the member's coupon shop orders (GET couponshop/orders).
 */
@Serializable
data class CouponShopOrdersData(
    override val meta: ErrorDetail?,
    val data: List<DataBean>? = null,
) : BaseResponse() {

    /**
     * Prices and createdTime fall back to 0, and orderDetails to an empty list, when their keys
     * are missing. orderDate returns createdTime unchanged.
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
        val orderDetails: List<OrderDetailsBean> = emptyList(),
    ) {
        /** The order's date in epoch seconds, as DateUtils2.formatDate takes it. */
        val orderDate: Long get() = createdTime
    }

    /**
     * canResendSms decodes is_resend_sms, and key returns id. A missing product key yields an
     * empty ProductBean, so product is never null.
     */
    @Serializable
    data class OrderDetailsBean(
        @SerialName("id")
        val id: String? = null,
        @SerialName("code")
        val code: String? = null,
        @SerialName("created_time")
        val createdTime: Long = 0L,
        @SerialName("product")
        val product: ProductBean = ProductBean(),
        @SerialName("is_resend_sms")
        val canResendSms: Boolean = false,
    ) {
        /** The order detail number the SMS resend is asked for by. */
        val key: String? get() = id
    }

    /**
     * totalPrice is computed on each read: price 3000 with quantity 2 gives 6000, and a missing
     * quantity gives 0.
     */
    @Serializable
    data class ProductBean(
        @SerialName("id")
        val id: String? = null,
        @SerialName("image_url")
        val imageUrl: String? = null,
        @SerialName("name")
        val name: String? = null,
        @SerialName("quantity")
        val quantity: Int = 0,
        @SerialName("price")
        val price: Int = 0,
        @SerialName("brand")
        val brand: BrandBean = BrandBean(),
    ) {
        /** The amount paid for this line: unit price times quantity. */
        val totalPrice: Int
            get() = price * quantity
    }

    /**
     * Only the brand name is decoded. A product without a brand key gets BrandBean() with a null
     * name.
     */
    @Serializable
    data class BrandBean(
        @SerialName("name")
        val name: String? = null,
    )
}
