package app.page.handlers

import kr.co.quavorix.brandi_app.app.page.review_write_act.ReviewWriteEvent
import kr.co.quavorix.brandi_app.app.page.review_write_act.ReviewWriteScreen
import brandi.response.ReviewAdditionalInfoData

/**
 * Handles size selection in the review write screen.
 *
 * Clears the existing selection when [isSelected] is `false`, then sends an
 * [OnClickSizeRatingEvent] with the item to the view model.
 *
 * @property screen The [ReviewWriteScreen] instance.
 */
class ReviewWriteSizeSelectAction(private val screen: ReviewWriteScreen) :
    (ReviewAdditionalInfoData.DataBean.AddBean, Boolean) -> Unit {
    override fun invoke(addBean: ReviewAdditionalInfoData.DataBean.AddBean, isSelected: Boolean) {
        val viewModel = screen.viewModel
        // Clearing runs first so that, for an unselected item, the size event below applies to an
        // empty selection. Already selected items keep the current selection.
        if (!isSelected) {
            viewModel.sendEvent(ReviewWriteEvent.SelectionEvent.ClearSelectionEvent)
        }
        // Sent in both cases, and always after any clear event.
        viewModel.sendEvent(OnClickSizeRatingEvent(addBean))
    }
}
