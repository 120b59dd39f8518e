package app.page.handlers

import kr.co.quavorix.brandi_app.app.page.review_write_act.ReviewWriteEvent
import kr.co.quavorix.brandi_app.app.page.review_write_act.ReviewWriteScreen

/**
 * Clears the current selection in the review write screen's view model.
 *
 * @property screen The [ReviewWriteScreen] instance.
 */
class ReviewWriteClearAction(private val screen: ReviewWriteScreen) : Function0<Unit> {
    override fun invoke() {
        // Sends only the clear event and never adds a new selection, so the view model ends with
        // nothing selected.
        screen.viewModel.sendEvent(ReviewWriteEvent.SelectionEvent.ClearSelectionEvent)
    }
}
