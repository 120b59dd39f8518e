/*
 * Shows the photo and review-text section of the review form through ReviewWriteVisibility. Each
 * value is read from uiState with value(screen), and each callback is forwarded to a listener on
 * screen. The section counts as open for a clothing item once a size rating is chosen, and for any
 * other item once the star score is above zero. In WRITE mode the section is always composed and
 * the flag is passed in. In other modes it is composed only while open. The back click calls
 * onPhotoSelectListener in WRITE mode and showReviewSelectFragment in other modes.
 */
package kr.co.quavorix.brandi_app.app.page.review_write_act

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.page.handlers.ReviewWriteState
import review.ReviewWriteVisibility

@Composable
fun LazyItemScope.PhotoSectionContent(
    screen: ReviewWriteScreen,
    uiState: ReviewWriteState,
)
{
    if (screen.viewModel.mode == ReviewWriteActivity.ReviewType.WRITE) {
        // For example, a clothing item with selectedSizeRating null gives false, even with a star
        // score of 5. A non-clothing item with starRatingScore 3 gives true, and with 0 gives
        // false.
        val isPhotosUploadOpened = if (uiState.isCloth.value(screen))
            uiState.selectedSizeRating.value(screen) != null
        else uiState.starRatingScore.value(screen) > 0


        // Composed whatever the flag is, so in WRITE mode the flag is only passed on as the first
        // argument.
        ReviewWriteVisibility(
            isPhotosUploadOpened,
            uiState.userSizeInfo.value(screen),
            uiState.hasSizeData.value(screen),
            uiState.reviewAdditionalInfoData.value(screen),
            uiState.isCloth.value(screen),
            uiState.isReviewTextEmpty.value(screen),
            onBackClick = {
                screen.onPhotoSelectListener()
            },
            photoSelectedList = uiState.selectedPhotoList.value(screen),
            onPhotosChanged = {
                screen.onClickPhotoSelectListener(it)
            },
            onPhotoRemove = {
                screen.onClickPhotoDeleteListener(it)
            },
            beforeReviewText = uiState.reviewText.value(screen).text,
            onProductClick = {
                screen.clearFocusListener()
            },
            onTextFieldValue = {
                screen.onChangeReviewTextListener(it)
            },
            onTextChange = {
                screen.showToastListener(it)
            },
            writeType = screen.viewModel.mode,
        )
    } else {
        val isPhotosUploadOpened = if (uiState.isCloth.value(screen))
            uiState.selectedSizeRating.value(screen) != null
        else uiState.starRatingScore.value(screen) > 0

        // Outside WRITE mode nothing is composed until the section opens, so the flag passed below
        // is always true.
        if (isPhotosUploadOpened) {
            ReviewWriteVisibility(
                isPhotosUploadOpened,
                uiState.userSizeInfo.value(screen),
                uiState.hasSizeData.value(screen),
                uiState.reviewAdditionalInfoData.value(screen),
                uiState.isCloth.value(screen),
                uiState.isReviewTextEmpty.value(screen),
                onBackClick = {
                    screen.showReviewSelectFragment()
                },
                photoSelectedList = uiState.selectedPhotoList.value(screen),
                onPhotosChanged = {
                    screen.onClickPhotoSelectListener(it)
                },
                onPhotoRemove = {
                    screen.onClickPhotoDeleteListener(it)
                },
                beforeReviewText = uiState.reviewText.value(screen).text,
                onProductClick = {
                    screen.clearFocusListener()
                },
                onTextFieldValue = {
                    screen.onChangeReviewTextListener(it)
                },
                onTextChange = {
                    screen.showToastListener(it)
                },
                writeType = screen.viewModel.mode,
            )

        }


    }
}
