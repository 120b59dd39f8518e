/*
 * Loads a review's initial like state once: the local bookmark store sets the liked flag, and
 * updateLikeCount derives the shown count from the review's own values.
 */
package review

import androidx.compose.runtime.MutableState
import bookmark.BookmarkDataType
import app.data.DatabaseRepository
import response.Review

suspend fun ReviewLikeCountLoader(
    review: Review,
    databaseRepository: DatabaseRepository,
    isLikedState: MutableState<Boolean>,
    likeCountState: MutableState<Int?>
) {
    val reviewId = review.id
    val isLiked = review.isLiked
    val bookmarkState = databaseRepository.localDataSource.bookmarkDao.isBookmarked(reviewId, isLiked, BookmarkDataType.REVIEW)
    isLikedState.value = bookmarkState
    likeCountState.value =
        updateLikeCount(reviewId, isLiked, review.likeCount, databaseRepository)
}
