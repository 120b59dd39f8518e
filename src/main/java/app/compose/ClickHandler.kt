/*
 * Handles two click callbacks: reporting a review from the photo review detail screen, or toggling
 * the like display on a review row and posting a bookmark change event. The row path reads all of
 * its state from the view holder and writes only to the like-count view. It posts the event
 * whether or not that view was updated.
 */
package app.compose

import app.extension.makeBold
import app.extension.makeNormal
import app.model.Review
import app.navigation.BookmarkEvent
import app.ui.ReviewItems
import kr.co.quavorix.brandi_app.databinding.ReviewBinding

// One callback per actionType; payload and extra are the values the callback works on.
class ClickHandler(val payload: Any?, val actionType: Int, val extra: Any?) :
    () -> Unit {
    override fun invoke() {
        when (actionType) {
            0 -> {
                val screen = payload as PhotoReviewDetailScreen
                screen.listener.onReport(extra as Review)
            }

            else -> {
                val vh = payload as ReviewItems.ReviewViewHolder
                val binding = extra as ReviewBinding
                val review = vh.review
                val reviewId = review?.id
                // Nothing happens unless both the review and its id are present.
                if (!arrayOf<Any?>(review, reviewId).contains(null)) {
                    review!!
                    reviewId!!
                    if (!vh.isHighlighted) {
                        with(binding.likeCountView) {
                            // Selection becomes the opposite of the holder's isLiked, and the
                            // count text follows it: one is added when selected and one subtracted
                            // otherwise.
                            isSelected = !vh.isLiked
                            if (isSelected) {
                                makeBold()
                                text = vh.review?.toToggledLikeCount()?.plus(1).toString()
                            } else {
                                makeNormal()
                                text = vh.review?.toToggledLikeCount()?.minus(1).toString()
                            }
                        }
                    }
                    // Expanded rows post the event variant that also carries the review, user name
                    // and option text. Both variants pass the holder's isLiked, which this handler
                    // does not change.
                    if (vh.isExpanded) {
                        BookmarkEvent.ChangeReviewBookmarksWithAmplitudeEvent(
                            reviewId,
                            vh.isLiked,
                            review,
                            vh.userName,
                            vh.optionText
                        ).post()
                    } else {
                        BookmarkEvent.ChangeReviewBookmarksEvent(reviewId, vh.isLiked).post()
                    }
                }
            }
        }
    }
}
