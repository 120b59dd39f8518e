package app.page.handlers

import androidx.compose.runtime.Composable
import androidx.compose.foundation.lazy.LazyItemScope
import kr.co.quavorix.brandi_app.app.page.review_write_act.ReviewWriteScreen
import review.SizeRateGrid

/**
 * Renders the additional-info section item.
 *
 * Passes the size rating list, whether a star score is set, whether a size rating is selected
 * and the size selection callback from [ReviewWriteState] to a [SizeRateGrid].
 *
 */
class ReviewWriteAdditionalInfoItem(
    private val host: ReviewWriteScreen, private val state: ReviewWriteState
) : @Composable (LazyItemScope) -> Unit {
    @Composable override fun invoke(
        lazyItem: LazyItemScope
    ) {
        // A star score of zero or less counts as no star chosen, and any non-null size rating
        // counts as selected. Every size click goes through ReviewWriteSizeSelectAction for this
        // host.
        SizeRateGrid(
            sizeRateList = state.sizeRatingList.resolveValue(host),
            showSizeRate = state.starRatingScore.resolveValue(host) > 0,
            visibleBarGraph = state.selectedSizeRating.resolveValue(host) != null,
            onSelect = ReviewWriteSizeSelectAction(host),
        )
    }
}
