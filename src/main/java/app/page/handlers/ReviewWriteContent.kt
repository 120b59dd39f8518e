package app.page.handlers

import androidx.compose.foundation.lazy.LazyListScope
import kr.co.quavorix.brandi_app.app.page.review_write_act.PhotoSectionContent
import kr.co.quavorix.brandi_app.app.page.review_write_act.RatingRowContent
import kr.co.quavorix.brandi_app.app.page.review_write_act.ReviewWriteScreen
import review.SizeRateGrid

/**
 * The review form's rows in screen order: the star rating, then (for clothing) the size rating
 * grid, then the photo and text section, which opens once a rating is given.
 */
fun LazyListScope.ReviewWriteContent(screen: ReviewWriteScreen, state: ReviewWriteState) {
    item(key = "rating") {
        RatingRowContent(screen, state)
    }
    item(key = "sizeRating") {
        if (state.isCloth.value(screen)) {
            // A star score above zero opens the grid; a chosen size rating shows as selected.
            SizeRateGrid(
                sizeRateList = state.sizeRatingList.value(screen),
                showSizeRate = state.starRatingScore.value(screen) > 0,
                visibleBarGraph = state.selectedSizeRating.value(screen) != null,
                onSelect = ReviewWriteSizeSelectAction(screen),
            )
        }
    }
    item(key = "photos") {
        PhotoSectionContent(screen, state)
    }
}
