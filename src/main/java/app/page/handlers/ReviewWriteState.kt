package app.page.handlers

import app.base.ui.SavedValueState
import app.base.ui.PagerScreenState
import java.io.File
import photopicker.MediaStoreImage
import model.ModifyReviewResponse
import brandi.response.ReviewAdditionalInfoData
import review.ReviewProductTmpData
import androidx.compose.ui.text.input.TextFieldValue

/**
 * Review form state, one SavedValueState per field. Server photos of the review being edited
 * (preSelectedPhotoList, deletedPhotoList) are typed apart from newly picked MediaStoreImage items
 * (selectedPhotoList).
 */
data class ReviewWriteState(
    val reviewAdditionalInfoData: SavedValueState<ReviewAdditionalInfoData.DataBean>,
    val modifyReviewData: SavedValueState<ModifyReviewResponse.Data.Review>,
    val reviewProductTmpData: SavedValueState<ReviewProductTmpData>,
    val sizeRatingList: SavedValueState<List<ReviewAdditionalInfoData.DataBean.AddBean>>,
    val userName: SavedValueState<String>,
    val isCloth: SavedValueState<Boolean>,
    val isUserSizeAvailable: SavedValueState<Boolean>,
    val preSelectedPhotoList: SavedValueState<List<ModifyReviewResponse.Data.Review.Photo>>,
    val selectedSizeRating: SavedValueState<ReviewAdditionalInfoData.DataBean.AddBean>,
    val reviewText: SavedValueState<TextFieldValue>,
    val selectedPhotoList: SavedValueState<List<MediaStoreImage>>,
    val starRatingScore: SavedValueState<Int>,
    val deletedPhotoList: SavedValueState<List<ModifyReviewResponse.Data.Review.Photo>>,
    val showRatingBar: SavedValueState<Boolean>,
    val isReviewTextIsEmptyorShort: SavedValueState<Boolean>,
    val fileList: SavedValueState<List<File>>
) : PagerScreenState
