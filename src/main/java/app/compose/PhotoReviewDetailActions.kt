package app.compose

import brandi.response.PhotoReviewBean
import kotlinx.coroutines.Job

/*
 * What the photo review detail screen asks of its view model: paging past the reviews the sheet
 * was opened with, and the taps, each sent as the view model's own ReviewUiEvent.
 */

/** The request loading the next page, null while none runs. */
var PhotoReviewDetailViewModel.loadJob: Job?
    get() = pendingJob
    set(value) {
        pendingJob = value
    }

/** The product whose further photo reviews may be loaded; null when no more may be requested. */
val PhotoReviewDetailViewModel.nextKey: String?
    get() = if (enableMoreToLoad) productId else null

/** Loads the next page of the product's photo reviews after the ones held. */
suspend fun PhotoReviewDetailViewModel.fetchPhotoReviews(productId: String) {
    PhotoReviewsRequest(this, productId)()
}

/** A tap on the photo of page [page] opens it zoomed. */
fun PhotoReviewDetailViewModel.onClickImage(reviews: List<PhotoReviewBean>, page: Int) {
    val review = reviews.getOrNull(page) ?: return
    sendEvent(ReviewUiEvent.ReviewUiAction.ReviewImage(page, review))
}

fun PhotoReviewDetailViewModel.onClickPrevious(currentIndex: Int) {
    sendEvent(ReviewUiEvent.ReviewUiAction.PreviousReviewIcon(currentIndex))
}

fun PhotoReviewDetailViewModel.onClickNext(currentIndex: Int) {
    sendEvent(ReviewUiEvent.ReviewUiAction.NextReviewIcon(currentIndex))
}

fun PhotoReviewDetailViewModel.onClickLike() {
    sendEvent(ReviewUiEvent.ReviewUiAction.ReviewLikeButton())
}

/** Whether the review in focus is liked. */
fun PhotoReviewDetailViewModel.likeState(): Boolean = stateHolder.focusReviewLiked.value(this)

/** How many likes the review in focus has. */
fun PhotoReviewDetailViewModel.recommendState(): Int = stateHolder.focusReviewLikeCount.value(this)

/** The zoomed viewer hid its coach mark, so it is not shown again. */
fun PhotoReviewDetailViewModel.onCloseImageViewer() {
    sendEvent(ReviewUiEvent.ReviewUiAction.CoachMarkCloseButton(ScreenType.ZOOM))
}
