/*
 * Defines the navigation actions for the photo review pages: opening the image zoom page with
 * everything it shows, and stepping to the previous or next review from a given index.
 */
package app.compose

import app.base.ui.Tagged
import brandi.response.PhotoReviewBean

sealed class ReviewPageAction: Tagged {
    sealed class NavigationAction: ReviewPageAction() {
        /**
         * As data classes, two actions with equal fields compare equal.
         */
        data class GoToImageZoomPage(
                val startPosition: Int,
                val selectedReviews: PhotoReviewBean,
                val isVisibleZoomCoachMark: Boolean,
                val productName: String,
                val storeType: String,
                val beforePageName: String


        ):NavigationAction()

        data class GoToPreviousReview(
                val currentIndex: Int
        ): NavigationAction()

        data class GoToNextReview(
                val currentIndex: Int
        ): NavigationAction()
    }
}
