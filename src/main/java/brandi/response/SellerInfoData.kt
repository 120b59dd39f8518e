package brandi.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The store information shown on the store info screen: contact, address, business hours,
 * introduction and notice. JSON keys are snake_case.
 */
@Serializable
@SerialName("kr.co.quavorix.design_system.domain.brandi.model.response.SellerInfoData")
class SellerInfoData {

    @Parcelize
    @Serializable
    @SerialName("kr.co.quavorix.design_system.domain.brandi.model.response.SellerInfoData.Info")
    data class Info(
        @SerialName("seller_id")
        val sellerId: String? = null,
        @SerialName("seller_name")
        val sellerName: String? = null,
        val title: String? = null,
        val description: String? = null,
        val phone: String? = null,
        @SerialName("kakao_id")
        val kakaoId: String? = null,
        val address: String? = null,
        @SerialName("address_detail")
        val addressDetail: String? = null,
        @SerialName("business_hours")
        val businessHours: List<BusinessHour>? = null,
        val intro: String? = null,
        val notice: String? = null,
        @SerialName("instagram_id")
        val instagramId: String? = null,
        @SerialName("seller_main_site_url")
        val sellerMainSiteUrl: String? = null,
    ) : Parcelable

    /** One business hours row, such as a day label and its opening time. */
    @Parcelize
    @Serializable
    @SerialName("kr.co.quavorix.design_system.domain.brandi.model.response.SellerInfoData.BusinessHour")
    data class BusinessHour(
        val label: String? = null,
        val value: String? = null,
    ) : Parcelable
}
