package app.page.handlers

import app.base.ui.SavedValueState
import app.base.ui.PagerScreenState
import photopicker.MediaStoreImage
import brandi.response.UsersReviewsIsFirstData.DataBean.ReviewsBean
import brandi.response.ReviewAdditionalInfoData
import brandi.response.UsersReviewsIsFirstData.DataBean.ReviewsBean.ImagesBean
import review.ReviewProductTmpData
import androidx.compose.ui.text.input.TextFieldValue

/**
 * Review form state, one SavedValueState per field. Server photos of the review being edited
 * (reviewImageList, deletedImageList; ImagesBean, whose ids the modify request sends) are typed
 * apart from newly picked MediaStoreImage items (selectedPhotoList). reviewAdditionalInfoData holds the fetched size info and, once the size
 * sheet returns, the sizes chosen there; it is null until fetched.
 */
data class ReviewWriteState(
    val reviewAdditionalInfoData: SavedValueState<ReviewAdditionalInfoData.DataBean?>,
    val modifyReviewData: SavedValueState<ReviewsBean?>,
    val reviewProductTmpData: SavedValueState<ReviewProductTmpData>,
    val sizeRatingList: SavedValueState<List<ReviewAdditionalInfoData.DataBean.AddBean>>,
    val userName: SavedValueState<String?>,
    val userSizeInfo: SavedValueState<String>,
    val isCloth: SavedValueState<Boolean>,
    val hasSizeData: SavedValueState<Boolean>,
    val reviewImageList: SavedValueState<List<ImagesBean>>,
    val selectedSizeRating: SavedValueState<ReviewAdditionalInfoData.DataBean.AddBean?>,
    val reviewText: SavedValueState<TextFieldValue>,
    val selectedPhotoList: SavedValueState<List<MediaStoreImage>>,
    val starRatingScore: SavedValueState<Int>,
    val deletedImageList: SavedValueState<List<ImagesBean>>,
    val showRatingBar: SavedValueState<Boolean>,
    val isReviewTextEmpty: SavedValueState<Boolean>
) : PagerScreenState
