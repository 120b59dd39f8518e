/*
 * Describes a decoded response whose required data object holds a total count, time-limited sale
 * items, special-price products, main banners and a banner image URL, next to an optional meta
 * error detail from BaseResponse. Decoding nests from the envelope to its payload to each timed
 * item, and missing keys fall back to the declared defaults.
 */
package brandi.response

import app.model.BaseResponse
import app.model.ErrorDetail
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The class-level SerialName replaces the Kotlin class name as the serial name, which is what
 * polymorphic decoding matches; data has no default, so input without it fails to decode.
 */
@Serializable
@SerialName("kr.co.quavorix.design_system.domain.brandi.model.response.MainLuckListData2")
data class MainLuckListData2(
    @SerialName("data") val data:MainLuckListData2.MainLuckListDataBean,
    @SerialName("meta") override val meta:ErrorDetail?
) : BaseResponse()
{

    /**
     * Among the lists only time_special_price is nullable, so an absent key gives null there but
     * an empty list for the others.
     */
    @Serializable
    @SerialName("kr.co.quavorix.design_system.domain.brandi.model.response.MainLuckListData2.MainLuckListDataBean")
    data class MainLuckListDataBean(
        @SerialName("total_count") val total_count:Int = 0,
        @SerialName("time_special_price") val time_special_price:List<TimeSpecialPriceBean>? = null,
        @SerialName("special_price") val special_price:List<ProductListData.ProductDataBean> = emptyList(),
        @SerialName("main_banners") val main_banners:List<BannerData> = emptyList(),
        @SerialName("banner_image_url") val banner_image_url:String? = null
    )
    {
        /**
         * Every field has a default, so an empty JSON object decodes to an item with null strings,
         * zero numbers and times, and false flags.
         */
        @Serializable
        @SerialName("kr.co.quavorix.design_system.domain.brandi.model.response.MainLuckListData2.MainLuckListDataBean.TimeSpecialPriceBean")
        data class TimeSpecialPriceBean(
            @SerialName("id") val id:String? = null,
            @SerialName("image_thumbnail_url") val image_thumbnail_url:String? = null,
            @SerialName("image_medium_url") val image_medium_url:String? = null,
            @SerialName("image_url") val image_url:String? = null,
            @SerialName("name") val name:String? = null,
            @SerialName("price") val price:Int = 0,
            @SerialName("sale_price") val sale_price:Int = 0,
            @SerialName("sale_percent") val sale_percent:Int = 0,
            @SerialName("is_soldout") val is_soldout:Boolean = false,
            @SerialName("quantity") val quantity:Int = 0,
            @SerialName("start_time") val start_time:Long = 0,
            @SerialName("end_time") val end_time:Long = 0,
            @SerialName("is_today_delivery") val is_today_delivery:Boolean = false,
            @SerialName("is_overseas_delivery") val is_overseas_delivery:Boolean = false,
            @SerialName("root_category_no") val root_category_no:String? = null,
            @SerialName("root_category_name") val root_category_name:String? = null,
            @SerialName("seller") val seller: BookMarkRoute.Seller? = null
        )
    }
}
