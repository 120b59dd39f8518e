/*
 * Draws a pill-shaped like button for a review, with a thumb icon and a like count. isLiked and
 * likeCount start from the review's values and are then reconciled against the local bookmark
 * table. One effect runs when the review changes and another when the main view model's bookmark
 * event value changes. A tap forwards the currently shown flag and count to the event handler, but
 * only when enabled is true.
 */
package review

import android.annotation.SuppressLint
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.ViewModelStoreOwner
import com.brandicorp.brandi3.R
import app.ui.extension.noRippleClickable
import kr.co.quavorix.brandi_app.app.page.MainViewModel
import org.koin.androidx.compose.koinViewModel
import py.AppTypography
import app.ui.compose3.AppText
import brandi.response.Review
import app.data.DatabaseRepository
import sy.BookmarkDataType
import app.compose.EventHandler

@SuppressLint("StateFlowValueCalledInComposition")
@Composable
fun ReviewLikeBar(
    modifier: Modifier,
    review: Review,
    enabled: Boolean,
    dataManager: DatabaseRepository,
    actionListener: EventHandler,
) {
    // The current context is cast to ViewModelStoreOwner, so the view model is shared with the
    // hosting screen; the cast throws if that context is not an owner.
    val vm = koinViewModel<MainViewModel>(viewModelStoreOwner = LocalContext.current as ViewModelStoreOwner)
    val isLiked = remember { mutableStateOf(review.isLiked) }
    val likeCount = remember { mutableStateOf(review.likeCount) }

    // The key is the event state's value read during composition, so this effect reruns only when
    // a recomposition sees a changed value.
    LaunchedEffect(vm.bookmarkEvent.state.value) {
        // The old flag is captured before it is overwritten, so updateLikeCount compares the
        // stored state against what was on screen. For example, shown false and stored true turns
        // a count of 4 into 5.
        val liked = isLiked.value
        isLiked.value = dataManager.databaseHelper.bookmarkDao.isBookmarked(review.id, liked, BookmarkDataType.REVIEW)
        likeCount.value = updateLikeCount(review.id, liked, likeCount.value, dataManager)
    }
    // When a different review arrives, both values are rebuilt from the review's own fields rather
    // than from the local state.
    LaunchedEffect(review) {
        isLiked.value = dataManager.databaseHelper.bookmarkDao.isBookmarked(review.id, review.isLiked, BookmarkDataType.REVIEW)
        likeCount.value = updateLikeCount(review.id, review.isLiked, review.likeCount, dataManager)
    }

    Row(
        modifier = modifier
    ) {
        Row(
            modifier = Modifier
                .clip(CircleShape)
                .background(Color(0xFF3E4145))
                .padding(horizontal = 12.dp, vertical = 11.dp)
                .noRippleClickable {
                    // When disabled, the pill still renders and shows its state, but taps are
                    // ignored.
                    if (enabled) {
                        actionListener.onLikeClick(review, isLiked.value, likeCount.value)
                    }
                }
        ) {
            Image(
                painter = painterResource(
                    if (isLiked.value) {
                        R.drawable.ic_thumb_fill_r_gray30
                    } else {
                        R.drawable.ic_thumb_line_r_white
                    }
                ),
                contentDescription = "like button"
            )
            AppText(
                text = if (likeCount.value > 999) "999+" else "${likeCount.value}",
                modifier = Modifier
                    .padding(start = 4.dp)
                    .align(Alignment.CenterVertically),
                style = AppTypography.caption.copy(
                    color = if (isLiked.value) Color(0xFFE4E6E9) else Color.White,
                    fontWeight = if (isLiked.value) FontWeight.Medium else FontWeight.Light,
                    letterSpacing = 0.5.sp
                )
            )
        }
    }
}

// Adjusts the shown like count to the bookmark state stored for the review.
fun updateLikeCount(reviewId: String, isLiked: Boolean, likeCount: Int, dataManager: DatabaseRepository): Int {
    var currentLikeCount = likeCount
    // Takes the isBookmarked result for this review id and the given flag, and compares it with
    // that flag.
    currentLikeCount = dataManager.databaseHelper.bookmarkDao.isBookmarked(reviewId, isLiked, BookmarkDataType.REVIEW)
        .let {
            if (it == isLiked) {
                // If they agree, the count stays as passed in.
                currentLikeCount
            } else {
                if (it) {
                    // If the stored result is true but the given flag was false, the count rises
                    // by one, for example from 10 to 11.
                    currentLikeCount + 1
                } else {
                    (currentLikeCount - 1).let { after ->
                        if (after > 0) {
                            after
                        } else {
                            // A drop below zero is clamped, so a count of 0 stays 0 instead of
                            // becoming -1.
                            0
                        }
                    }
                }
            }
        }
    return currentLikeCount
}
