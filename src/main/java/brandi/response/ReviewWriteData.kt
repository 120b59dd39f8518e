package brandi.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * One ordered item the member may still review (users/self/reviews/writable). reviewId is the
 * order detail number the availability request sends as "order-detail-no".
 */
@Parcelize
@Serializable
@SerialName("kr.co.quavorix.design_system.domain.brandi.model.response.ReviewWriteData")
data class ReviewWriteData(
    @SerialName("order_detail_no")
    val reviewId: String? = null,
    val product: Info? = null,
    @SerialName("shipping_type")
    val shippingType: String? = null,
    /** The seller of the product, whose type and group the review screen is opened with. */
    val seller: Seller? = null,
) : Parcelable {

    /** The reviewed product and the points a review of it earns. */
    @Parcelize
    @Serializable
    @SerialName("kr.co.quavorix.design_system.domain.brandi.model.response.ReviewWriteData.Info")
    data class Info(
        val id: String? = null,
        @SerialName("point_info")
        val pointInfo: PointInfo? = null,
        @SerialName("parent_id")
        val parentId: String? = null,
        @SerialName("option_name")
        val optionName: String? = null,
        @SerialName("image_thumbnail_url")
        val imageThumbnailUrl: String? = null,
        val name: String? = null,
    ) : Parcelable {

        /** Point amounts as the server sends them, shown followed by the currency word. */
        @Parcelize
        @Serializable
        @SerialName("kr.co.quavorix.design_system.domain.brandi.model.response.ReviewWriteData.Info.PointInfo")
        data class PointInfo(
            @SerialName("text_review_point")
            val textReviewPoint: String? = null,
            @SerialName("photo_review_point")
            val photoReviewPoint: String? = null,
            @SerialName("first_photo_review_point")
            val firstPhotoReviewPoint: String? = null,
        ) : Parcelable

        /** One choice of a review check banner. */
        @Parcelize
        @Serializable
        @SerialName("kr.co.quavorix.design_system.domain.brandi.model.response.ReviewWriteData.Info.CheckItem")
        data class CheckItem(
            val code: String? = null,
            val name: String? = null,
        ) : Parcelable
    }
}
