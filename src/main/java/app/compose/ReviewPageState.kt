/*
 * Holds the photo review pager's screen state, with each field wrapped in SavedValueState. The
 * state covers the review list and current position, whether the item is clothing, and the total
 * photo count. It also holds the focused review's like status and count, the user key, coach mark
 * visibility and the labels passed on to the zoom page.
 */
package app.compose

import app.base.ui.PagerScreenState
import app.base.ui.SavedValueState
import brandi.response.PhotoReviewBean

data class ReviewPageState(

        val photoReviews: SavedValueState<List<PhotoReviewBean>>,
        val currentIndex: SavedValueState<Int>,
        val isCloth: SavedValueState<Boolean>,
        val totalPhotoCount: SavedValueState<Int>,

        val focusReviewLiked: SavedValueState<Boolean>,
        val focusReviewLikeCount: SavedValueState<Int>,
        val userKeyId: SavedValueState<String>,

        val isVisibleReviewCoachMark: SavedValueState<Boolean>,
        val isVisibleZoomCoachMark: SavedValueState<Boolean>,

        val productName: SavedValueState<String>,
        val storeType: SavedValueState<String>,
        val beforePageName: SavedValueState<String>,
): PagerScreenState {

    /**
     * Prints every field under the label State rather than ReviewPageState, and each value appears
     * through SavedValueState's own toString.
     */
    override fun toString(): String =
        "State(photoReviews=$photoReviews, currentIndex=$currentIndex, isCloth=$isCloth, " +
            "totalPhotoCount=$totalPhotoCount, focusReviewLiked=$focusReviewLiked, " +
            "focusReviewLikeCount=$focusReviewLikeCount, userKeyId=$userKeyId, " +
            "isVisibleReviewCoachMark=$isVisibleReviewCoachMark, isVisibleZoomCoachMark=$isVisibleZoomCoachMark, " +
            "productName=$productName, storeType=$storeType, beforePageName=$beforePageName)"
}
