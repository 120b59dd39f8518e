/*
 * Decodes a response whose payload holds integer version counters, a package name and on/off flags
 * for several ad placements, beside an optional error detail exposed as the inherited meta.
 * kotlinx.serialization fills data from the nested DataEntity.
 */
package brandi.response

import app.model.BaseResponse
import app.model.ErrorDetail
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The class-level SerialName replaces the Kotlin class name as this type's serial name, which
 * identifies it when it is encoded polymorphically. data has no default, so input without it fails
 * to decode.
 */
@Serializable
@SerialName("kr.co.quavorix.design_system.domain.brandi.model.response.VersionData")
data class VersionData(
    val data: DataEntity,
    override val meta: ErrorDetail?,
) : BaseResponse() {
    /**
     * Every field has a default, so a missing JSON key decodes to zero, false or null instead of
     * failing.
     */
    @Serializable
    @SerialName("kr.co.quavorix.design_system.domain.brandi.model.response.VersionData.DataEntity")
    data class DataEntity(
        @SerialName("android_app")
        val android_app: Int = 0,
        @SerialName("android_app_compat")
        val android_app_compat: Int = 0,
        @SerialName("package_name")
        val package_name: String? = null,
        @SerialName("brand")
        val brand: Int = 0,
        @SerialName("brand_category")
        val brand_category: Int = 0,
        @SerialName("item_category")
        val item_category: Int = 0,
        @SerialName("item_price")
        val item_price: Int = 0,
        @SerialName("login_image")
        val login_image: Int = 0,
        @SerialName("splash_image")
        val splash_image: Int = 0,
        @SerialName("filter_version")
        val filter_version: Int = 0,
        @SerialName("category_filter")
        val category_filter: Int = 0,
        @SerialName("category_product")
        val category_product: Int = 0,
        @SerialName("url_version")
        val url_version: Int = 0,
        @SerialName("text_version")
        val text_version: Int = 0,
        @SerialName("is_category_ad")
        val is_category_ad: Boolean = false,
        @SerialName("is_today_ad")
        val is_today_ad: Boolean = false,
        @SerialName("is_home_ad")
        val is_home_ad: Boolean = false,
        @SerialName("is_search_ad")
        val is_search_ad: Boolean = false,
        @SerialName("is_special_exhibition_ad")
        val is_special_exhibition_ad: Boolean = false,
        @SerialName("is_best_ad")
        val is_best_ad: Boolean = false,
        @SerialName("is_product_detail_ad")
        val is_product_detail_ad: Boolean = false,
        @SerialName("is_order_complete_ad")
        val is_order_complete_ad: Boolean = false,
        @SerialName("is_cart_ad")
        val is_cart_ad: Boolean = false,
    )

    /**
     * An empty companion still lets other code declare extension functions called as
     * VersionData.name().
     */
    companion object
}
