/*
 * Mirrors view-model state into a review's like UI: each emission whose reviewId matches this
 * review sets the liked flag and recomputes the count.
 */
package review

import androidx.compose.runtime.MutableState
import app.data.DatabaseRepository
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kr.co.quavorix.brandi_app.app.page.MainViewModel
import response.Review

suspend fun ReviewLikeButtonCoroutine(
    page: MainViewModel,
    review: Review,
    isLikedState: MutableState<Boolean>,
    databaseRepository: DatabaseRepository,
    likeCountState: MutableState<Int?>
) {
    page.stateFlow.onEach { state ->
        if (review.id == state.reviewId) {
            isLikedState.value = state.isReviewBookmark
            // The count comes from the review's original isLiked and likeCount, not from the new
            // state.
            val likeCount = updateLikeCount(review.id, review.isLiked, review.likeCount, databaseRepository)
            likeCountState.value = likeCount
        }
    }.collect()
}
