package brandi.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The user part of the common meta: the product numbers the user has bookmarked on the server, and
 * the user's own meta with the coupon ids sent as user properties.
 */
@Serializable
data class UserBean(
    @SerialName("bookmark_product_nos")
    val bookmarkProductNos: List<String>? = null,
    @SerialName("meta")
    val meta: MetaBean? = null
) {
    @Serializable
    data class MetaBean(
        @SerialName("coupon")
        val coupon: CouponBean? = null
    )

    @Serializable
    data class CouponBean(
        @SerialName("ids")
        val ids: List<String>? = null
    )
}
