/*
 * Describes a decoded response holding a user's cart and coupon summary plus a service-connection
 * flag, with error details in meta from BaseResponse. Nested beans mirror the JSON layout, and
 * most fields default to zero, empty, null or false so absent keys still decode.
 */
package brandi.response

import app.model.BaseResponse
import app.model.ErrorDetail
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Neither data nor meta has a default, so under default Json settings both keys must be present.
 */
@Serializable
@SerialName("kr.co.quavorix.design_system.domain.brandi.model.response.UserMetaData")
data class UserMetaData(
    @JvmField val data: DataBean,
    override val meta: ErrorDetail?
) : BaseResponse() {
    /**
     * A missing cart or coupon object decodes as null.
     */
    @Serializable
    @SerialName("kr.co.quavorix.design_system.domain.brandi.model.response.UserMetaData.DataBean")
    data class DataBean(
        val cart: CartBean? = null,
        val coupon: CouponBean? = null,
        @SerialName("is_service_connected")
        val isServiceConnected: Boolean = false
    ) {
        /**
         * Only the two camelCase properties are renamed; the rest match their JSON keys, so input
         * {"count":3} yields count 3 and zeros elsewhere.
         */
        @Serializable
        @SerialName("kr.co.quavorix.design_system.domain.brandi.model.response.UserMetaData.DataBean.CartBean")
        data class CartBean(
            val count: Int = 0,
            val category_product_count: List<CategoryProductCountBean> = arrayListOf(),
            @SerialName("today_delivery_count")
            val todayDeliveryCount: Int = 0,
            @SerialName("helpi_count")
            val helpiCounnt: Int = 0,
            val total_price: Long = 0L,
            val product_ids: List<String> = arrayListOf(),
            val slow_moving_count: Int = 0,
        ) {
            /**
             * Each entry pairs a possibly null id with its product count.
             */
            @Serializable
            @SerialName("kr.co.quavorix.design_system.domain.brandi.model.response.UserMetaData.DataBean.CategoryProductCountBean")
            data class CategoryProductCountBean(
                val id: String? = null,
                val product_count: Int = 0
            )
        }

        /**
         * An empty object {} decodes to all-zero counts and no ids.
         */
        @Serializable
        @SerialName("kr.co.quavorix.design_system.domain.brandi.model.response.UserMetaData.DataBean.CouponBean")
        data class CouponBean(
            val count: Int = 0,
            val available_coupons_count: Int = 0,
            val ids: List<String> = arrayListOf(),
            val product_coupons_count: Int = 0,
            val product_todaydelivery_coupons_count: Int = 0,
            val cart_coupons_count: Int = 0,
            val cart_todaydelivery_coupons_count: Int = 0,
        )
    }
}
