package app.page.handlers

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.currentComposer
import kr.co.quavorix.brandi_app.app.page.review_write_act.PhotoSectionContent
import kr.co.quavorix.brandi_app.app.page.review_write_act.RatingRowContent
import kr.co.quavorix.brandi_app.app.page.review_write_act.ReviewWriteScreen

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
            ReviewWriteAdditionalInfoItem(screen, state).invoke(this, currentComposer, 0)
        }
    }
    item(key = "photos") {
        PhotoSectionContent(screen, state)
    }
}
