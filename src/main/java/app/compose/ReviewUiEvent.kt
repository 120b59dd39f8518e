/*
 * Defines the user actions the review pager screen emits: tapping a review image, the previous or
 * next icon, the like button, or a coach mark's close button for a given screen type.
 */
package app.compose

import app.base.ui.PagerScreenEvent
import brandi.response.PhotoReviewBean

sealed class ReviewUiEvent: PagerScreenEvent{

    sealed class ReviewUiAction : ReviewUiEvent() {
        data class ReviewImage(val startPosition: Int, val photoReview: PhotoReviewBean) : ReviewUiAction()

        data class PreviousReviewIcon(val currentIndex: Int) : ReviewUiAction()

        data class NextReviewIcon(val currentIndex: Int) : ReviewUiAction()

        /**
         * ReviewLikeButton has no fields, so equals treats every instance as equal and hashCode
         * returns a constant to match. toString prints fixed values that come from no field.
         */
        class ReviewLikeButton : ReviewUiAction() {
            override fun equals(other: Any?): Boolean {
                if (this === other) {
                    return true
                }
                return other is ReviewLikeButton
            }

            override fun hashCode(): Int = 38347

            override fun toString(): String = "ReviewLikeButton(isLike=false, currentIndex=0)"
        }

        data class CoachMarkCloseButton(val screenType: ScreenType) : ReviewUiAction()
    }
}
