/*
 * Dispatches four single-argument callbacks: saving a review's bookmark state and broadcasting it,
 * recording push-marketing consent from an activity result bundle, producing a copy of a screen
 * state, and forwarding an error pair to an order fragment. Each branch casts both the captured
 * payload and the incoming argument, so a mismatched actionType or argument type fails with
 * ClassCastException.
 */
package app.compose

import android.os.Bundle
import bookmark.BookmarkDataType
import app.ui.extension.showToast
import brandi.response.Review
import app.navigation.BookmarkEvent
import app.order.ScreenState
import app.model.Result
import java.text.SimpleDateFormat
import kr.co.quavorix.brandi_app.app.page.MainActivity
import kr.co.quavorix.brandi_app.app.page.order_frag.OrderFragment

// One callback per actionType; payload is the value the callback works on.
class EventHandler(val actionType: Int, val payload: Any?) : (Any?) -> Any? {
    override fun invoke(it: Any?): Any? {
        return when (actionType) {
            0 -> {
                val screen = payload as PhotoReviewDetailScreen
                val review = it as Review
                val pageViewModel = screen.viewModel
                val reviewId = review.id
                val isLiked = review.isLiked
                // The posted state is what the local store then reports, not the incoming
                // review.isLiked.
                val bookMarkDao = pageViewModel.session.database.bookMarkDao
                bookMarkDao.setBookmarked(reviewId, isLiked, BookmarkDataType.REVIEW)
                val isConfirmed = bookMarkDao.isBookmarked(reviewId, isLiked, BookmarkDataType.REVIEW)
                BookmarkEvent.ChangeReviewBookmarksEvent(reviewId, isConfirmed).postEvent()
                Unit
            }

            1 -> with(payload as MainActivity) {
                val bundle = it as Bundle
                // Only a bundle whose isResult flag is true stores the consent flag and shows a
                // toast. A missing key counts as false.
                if (bundle.getBoolean("isResult", false)) {
                    dataManager.filterDataSource.preferences.edit().putBoolean("is_push_marketing_app_push", true).apply()
                    val currentTimeMillis = System.currentTimeMillis()
                    // The toast appends the current time, formatted as yyyy-MM-dd HH:mm in the
                    // default locale and time zone, with the hour in 24-hour form.
                    showToast(
                        this,
                        "앱PUSH 수신을 동의했어요. (" +
                            SimpleDateFormat("yyyy-MM-dd HH:mm").format(currentTimeMillis) + ")"
                    )
                }
                Unit
            }

            2 -> {
                val state = payload as ScreenState
                it as ScreenState
                // The incoming state is only type-checked; the result is a copy of the captured
                // state.
                state.copy()
            }

            else -> {
                val fragment = payload as OrderFragment
                @Suppress("UNCHECKED_CAST")
                fragment.handleError(it as Pair<Result.Error, String>)
                Unit
            }
        }
    }
}
