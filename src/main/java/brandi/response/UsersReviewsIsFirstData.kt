/*
 * Models a server response that lists reviews: a wrapper holding the shared meta error detail and
 * a data block with a total count, the reviews themselves and an is_cloth flag. Each review nests
 * product, reviewer, evaluation, point status and image records. Every field inside the data block
 * has a default, so missing JSON keys decode to null, zero, false or an empty list. A review also
 * asks the Koin-provided session holder's bookmark store whether the member liked it, and
 * toggledLikeCount reconciles that local answer with the server's like count.
 */
package brandi.response

import android.os.Parcelable
import session.AuthSessionHolder
import bookmark.BookmarkDataType
import app.model.BaseResponse
import app.model.ErrorDetail
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * The serial names are fixed strings rather than the Kotlin package path, so moving or renaming
 * these classes leaves their serial descriptors unchanged.
 */
@Serializable
@SerialName("kr.co.quavorix.design_system.domain.brandi.model.response.UsersReviewsIsFirstData")
data class UsersReviewsIsFirstData(
  val data: DataBean,
  override val meta: ErrorDetail?,
) : BaseResponse() {
  /**
   * Nothing here ties total_count to reviews.size; a reply with no data fields decodes to a count
   * of 0 and an empty list.
   */
  @Serializable
  @SerialName("kr.co.quavorix.design_system.domain.brandi.model.response.UsersReviewsIsFirstData.DataBean")
  data class DataBean(
    @SerialName("total_count")
    val total_count: Int = 0,
    val reviews: List<ReviewsBean> = emptyList()
  ) {
    /**
     * Only the primary-constructor properties are written by Parcelize, so the injected service
     * below is not carried through a Parcel and is looked up again after unparceling.
     */
    @Parcelize
    @Serializable
    @SerialName("kr.co.quavorix.design_system.domain.brandi.model.response.UsersReviewsIsFirstData.DataBean.ReviewsBean")
    data class ReviewsBean(
      val id: String? = null,
      @SerialName("created_time")
      val createdTime: String? = null,
      val type: String? = null,
      val text: String? = null,
      val product: ProductBean? = null,
      val user: UserBean? = null,
      @SerialName("like_count")
      val likeCount: Int = 0,
      val evaluation: EvaluationBean? = null,
      @SerialName("point_status")
      val pointStatus: PointStatusBean? = null,
      @SerialName("point_status_reason")
      val pointStatusReason: PointStatusBean? = null,
      val images: ArrayList<ImagesBean>? = null,
      @SerialName("is_liked")
      val isLiked: Boolean = false,
      @SerialName("is_own_review")
      val isOwnReview: Boolean = false,
      @SerialName("is_modifiable")
      val isModifiable: Boolean = false,
      @SerialName("is_deletable")
      val isDeletable: Boolean = false
    ): KoinComponent, Parcelable {
      /**
       * The delegate field is JVM-transient, and Koin's inject is lazy, so the session holder is
       * resolved on the first read of isLikedByMember; Koin must be started by then.
       */
      @delegate:Transient
      private val service: AuthSessionHolder by inject()
      /**
       * This is a getter with no caching, so every read queries the bookmark store again with the
       * review id (null becomes an empty string), the server's isLiked and the REVIEW type.
       */
      val isLikedByMember get() = service.bookMarkDao
        .isBookmarked(
          id ?: "",
          isLiked,
          BookmarkDataType.REVIEW)

      /**
       * likeCount as shown after the member's own like: one more when the member likes it but the
       * server count does not hold that like yet, one less (never below 0) when the like was taken
       * back; the server count when both agree.
       */
      fun toggledLikeCount(): Int {
        // The store is read once so that both branches below compare against the same answer.
        val liked = isLikedByMember
        return when {
          // For example, with likeCount 5 and isLiked false, a local like yields 6; with isLiked
          // true and the like withdrawn, it yields 4; with likeCount 0, it yields 0.
          liked == isLiked -> likeCount
          liked -> likeCount + 1
          else -> maxOf(likeCount - 1, 0)
        }
      }
      /**
       * Every product field is optional, and isCloth falls back to false when absent.
       */
      @Parcelize
      @Serializable
      @SerialName("kr.co.quavorix.design_system.domain.brandi.model.response.UsersReviewsIsFirstData.DataBean.ReviewsBean.ProductBean")
      data class ProductBean(
        val id: String? = null,
        @SerialName("parent_id")
        val parentId: String? = null,
        @SerialName("option_name")
        val optionName: String? = null,
        @SerialName("seller_id")
        val sellerId: String? = null,
        @SerialName("is_cloth")
        val isCloth: Boolean = false,
        @SerialName("image_thumbnail_url")
        val imageThumbnailUrl: String? = null,
        @SerialName("image_medium_url")
        val imageMediumUrl: String? = null,
        @SerialName("image_url")
        val imageUrl: String? = null,
        val name: String? = null
      ) : Parcelable

      /**
       * A missing height decodes as 0; weight is nullable but defaults to 0f, so a missing key and
       * an explicit null give different values.
       */
      @Parcelize
      @Serializable
      @SerialName("kr.co.quavorix.design_system.domain.brandi.model.response.UsersReviewsIsFirstData.DataBean.ReviewsBean.UserBean")
      data class UserBean(
        // The reviewer's shown name.
        val name: String? = null,
        val height: Int = 0,
        val weight: Float? = 0f,
        @SerialName("shirt_size")
        val shirtSize: String? = null,
        @SerialName("pants_size")
        val pantsSize: String? = null,
        @SerialName("footwear_size")
        val footwearSize: String? = null,
        // The reviewer's member number.
        val id: String? = null
      ) : Parcelable

      /**
       * Satisfaction is the only non-nullable text here; a missing key decodes to an empty string.
       */
      @Parcelize
      @Serializable
      @SerialName("kr.co.quavorix.design_system.domain.brandi.model.response.UsersReviewsIsFirstData.DataBean.ReviewsBean.EvaluationBean")
      data class EvaluationBean(
        val satisfaction: String = "",
        @SerialName("wearing_sensation_code")
        val wearingSensationCode: String? = null,
        @SerialName("wearing_sensation")
        val wearingSensation: String? = null,
        // The review's scored items (id and score); the review screen reads the star score from
        // the item with id 2.
        val reviews: List<ScoreBean>? = null
      ) : Parcelable

      /**
       * A score item is one numeric pair, and both parts fall back to 0 when absent.
       */
      @Parcelize
      @Serializable
      @SerialName("kr.co.quavorix.design_system.domain.brandi.model.response.UsersReviewsIsFirstData.DataBean.ReviewsBean.ScoreBean")
      data class ScoreBean(
        val id: Int = 0,
        val score: Int = 0
      ) : Parcelable

      /**
       * This type backs both point_status and point_status_reason on a review.
       */
      @Parcelize
      @Serializable
      @SerialName("kr.co.quavorix.design_system.domain.brandi.model.response.UsersReviewsIsFirstData.DataBean.ReviewsBean.PointStatusBean")
      data class PointStatusBean(
        val code: String? = null,
        val name: String? = null,
        val text: String? = null
      ) : Parcelable

      /**
       * An image id is an Int, unlike the review and product ids, which stay strings.
       */
      @Parcelize
      @Serializable
      @SerialName("kr.co.quavorix.design_system.domain.brandi.model.response.UsersReviewsIsFirstData.DataBean.ReviewsBean.ImagesBean")
      data class ImagesBean(
        val id: Int = 0,
        @SerialName("image_thumbnail_url")
        val image_thumbnail_url: String? = null,
        @SerialName("image_medium_url")
        val image_medium_url: String? = null,
        @SerialName("image_url")
        val image_url: String? = null
      ) : Parcelable
    }

    /**
     * Whether the reviewed product is clothing, in which case reviews show the size details.
     */
    @SerialName("is_cloth")
    val isCloth: Boolean = false
  }
}
