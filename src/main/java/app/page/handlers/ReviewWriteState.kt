package app.page.handlers

import core.StateProperty
import app.base.ui.PagerScreenState
import java.io.File
import photopicker.MediaStoreImage
import model.ModifyReviewResponse
import model.ReviewAdditionalInfo
import review.ReviewProductTmpData
import androidx.compose.ui.text.input.TextFieldValue

/**
 * Review form state, one StateProperty per field. Server photos of the review being edited
 * (preSelectedPhotoList, deletedPhotoList) are typed apart from newly picked MediaStoreImage items
 * (selectedPhotoList).
 */
data class ReviewWriteState(
    val reviewAdditionalInfoData: StateProperty<ReviewAdditionalInfo.Data>,
    val modifyReviewData: StateProperty<ModifyReviewResponse.Data.Review>,
    val reviewProductTmpData: StateProperty<ReviewProductTmpData>,
    val sizeRatingList: StateProperty<List<ReviewAdditionalInfo.Data.SizeRating>>,
    val userName: StateProperty<String>,
    val isCloth: StateProperty<Boolean>,
    val isUserSizeAvailable: StateProperty<Boolean>,
    val preSelectedPhotoList: StateProperty<List<ModifyReviewResponse.Data.Review.Photo>>,
    val selectedSizeRating: StateProperty<ReviewAdditionalInfo.Data.SizeRating>,
    val reviewText: StateProperty<TextFieldValue>,
    val selectedPhotoList: StateProperty<List<MediaStoreImage>>,
    val starRatingScore: StateProperty<Int>,
    val deletedPhotoList: StateProperty<List<ModifyReviewResponse.Data.Review.Photo>>,
    val showRatingBar: StateProperty<Boolean>,
    val isReviewTextIsEmptyorShort: StateProperty<Boolean>,
    val fileList: StateProperty<List<File>>
) : PagerScreenState
