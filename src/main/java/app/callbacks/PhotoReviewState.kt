/*
 * Holds the saved state of the photo review screen: the review list, the focused index and the
 * dismiss flag, and prints all three in toString.
 */
package app.callbacks

import app.base.ui.PagerScreenState
import app.base.ui.SavedValueState
import brandi.response.PhotoReviewBean

data class PhotoReviewState(
    val productPhotoReviews: SavedValueState<List<PhotoReviewBean>>,
    val focusIndex: SavedValueState<Int>,
    val isDismiss: SavedValueState<Boolean>,
) : PagerScreenState {

    override fun toString(): String =
        "State(productPhotoReviews=$productPhotoReviews, focusIndex=$focusIndex, isDismiss=$isDismiss)"
}
