/*
 * Models the decoded server response for a review's extra details: the size option lists for
 * shirts, pants and shoes, the wearing-sensation choices, review point rewards and any previously
 * selected values. The outer response is only serializable, while DataBean and its nested beans
 * are also Parcelable, so the payload can be passed between Android components. Defaults on most
 * fields let responses with missing keys still decode.
 */
package brandi.response

import android.os.Parcelable
import app.model.BaseResponse
import app.model.ErrorDetail
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The data field has no default, so a response without it fails to decode, while meta is inherited
 * from BaseResponse and may be null.
 */
@Serializable
data class ReviewAdditionalInfoData(
        val data: DataBean,
        override val meta: ErrorDetail?,
        // The member's name the review screen shows beside the size info; null when absent.
        @SerialName("user_name")
        val userName: String? = null
) : BaseResponse() {

    /**
     * Every field has a default, so an absent key decodes to an empty list, false or null.
     */
    @Serializable
    @Parcelize
    data class DataBean(
            @SerialName("is_cloth")
            val is_cloth: Boolean? = false,
            @SerialName("shirt_size")
            val shirt_size: List<AddBean> = arrayListOf(),
            @SerialName("pants_size")
            val pants_size: List<AddBean> = arrayListOf(),
            @SerialName("shoes_size")
            val shoes_size: List<AddBean> = arrayListOf(),
            @SerialName("wearing_sensations")
            val wearing_sensations: List<AddBean> = arrayListOf(),
            @SerialName("point_benefits")
            val point_benefits: PointBenefitsBean? = null,
            @SerialName("is_size_selected")
            val isSizeSelected: Boolean = false,
            @SerialName("selected_height")
            val selectedHeight: String? = null,
            @SerialName("selected_shirt_size")
            val selectedShirtSize: String? = null,
            @SerialName("selected_pants_size")
            val selectedPantsSize: String? = null,
            @SerialName("selected_shoes_size")
            val selectedShoesSize: String? = null
    ) : Parcelable {

        /**
         * is_selected is a var so selection can be toggled in place, and because it is a data
         * class property, toggling it changes equals and hashCode.
         */
        @Serializable
        @Parcelize
        data class AddBean(
                @SerialName("code")
                val code: String? = null,
                @SerialName("name")
                val name: String? = null,
                @SerialName("description")
                val description: String? = null,
                @SerialName("is_selected")
                var is_selected: Boolean? = false
        ) : Parcelable

        /**
         * Point amounts stay as strings exactly as received and are never parsed here.
         */
        @Serializable
        @Parcelize
        data class PointBenefitsBean(
                @SerialName("text_review_point")
                val text_review_point: String? = null,
                @SerialName("photo_review_point")
                val photo_review_point: String? = null,
                @SerialName("first_photo_review_point")
                val first_photo_review_point: String? = null
        ) : Parcelable
    }
}
