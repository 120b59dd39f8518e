/*
 * Shows the star-rating row through RatingStarView, with showRatingBar, starRatingScore and
 * isCloth read from uiState. In WRITE mode the row is always composed and showRatingBar is passed
 * in. In other modes the row is composed only while showRatingBar is true. dismiss goes to
 * onClickNonClothRatingListener, and change passes the picked value to onClickStarRatingListener.
 */
package kr.co.quavorix.brandi_app.app.page.review_write_act

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.page.handlers.ReviewWriteState
import review.RatingStarView

@Composable
fun LazyItemScope.RatingRowContent(
    screen: ReviewWriteScreen,
    uiState: ReviewWriteState,
)
{
    if (screen.viewModel.mode == ReviewWriteActivity.ReviewType.WRITE) {
        RatingStarView(
            uiState.showRatingBar.value(screen),
            uiState.starRatingScore.value(screen),
            uiState.isCloth.value(screen),
            dismiss = {
                screen.onClickNonClothRatingListener()
            },
            change = {
                screen.onClickStarRatingListener(it)
            }
        )
    } else {
        // Outside WRITE mode a hidden bar composes nothing, so the first argument below is always
        // true.
        if (uiState.showRatingBar.value(screen)) {
            RatingStarView(
                uiState.showRatingBar.value(screen),
                uiState.starRatingScore.value(screen),
                uiState.isCloth.value(screen),
                dismiss = {
                    screen.onClickNonClothRatingListener()
                },
                change = {
                    screen.onClickStarRatingListener(it)
                }
            )
        }
    }
}
