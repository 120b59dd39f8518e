package kr.co.quavorix.brandi_app.app.page.review_write_act

import api2.ShopApi
import app.model.Result
import kotlinx.coroutines.flow.Flow
import java.util.ArrayList

/**
 * Sends a written or edited review with its photo files through ShopApi: postReviews for a new
 * review (postProductReview), modifyReview for an edit (postEvaluation).
 */
class ReviewPhotoSource(private val viewModel: ReviewWriteViewModel) {

    private val api: ShopApi
        get() = viewModel.api

    @Suppress("UNCHECKED_CAST")
    fun postReviews(
        productId: String?,
        code: String,
        title: String,
        content: String,
        optionText: String,
        height: Int,
        shirtSize: String?,
        pantsSize: String?,
        footwearSize: String?,
        fitScore: Int,
        sensationCode: String?,
        photos: ArrayList<Any>?,
        orderDetailNo: String,
    ): Flow<Result<*>> = api.postProductReview(
        content,
        productId ?: "",
        code,
        optionText,
        title,
        height,
        shirtSize,
        pantsSize,
        footwearSize,
        fitScore,
        sensationCode,
        photos,
        orderDetailNo
    ) as Flow<Result<*>>

    /**
     * The edit request is addressed by the review id; the text sent is the form's current text.
     * productId names the product the review belongs to and is not part of the request. A photo
     * edit (isPhotoChanges) is sent as a photo review.
     */
    @Suppress("UNCHECKED_CAST")
    fun modifyReview(
        reviewId: String?,
        productId: String?,
        height: Int,
        shirtSize: String?,
        pantsSize: String?,
        footwearSize: String?,
        satisfaction: Int,
        wearingSensationCode: String?,
        deletedPhotoList: ArrayList<*>?,
        photoList: ArrayList<Any>?,
        isPhotoChanges: Boolean,
    ): Flow<Result<*>> = api.postEvaluation(
        reviewId ?: "",
        viewModel.uiState.reviewText.value(viewModel).text,
        height,
        shirtSize,
        pantsSize,
        footwearSize,
        satisfaction,
        wearingSensationCode,
        deletedPhotoList,
        photoList,
        isPhotoChanges
    ) as Flow<Result<*>>
}
