/*
 * Sends an Undo intent with the given ResetLevel to the screen's view model, then logs an undo
 * click to analytics with no bundle.
 */
package app.dialog.filter

// Bound reference to BottomFilterScreen.undoClickListener
class UndoClickReference2(private val receiver: BottomFilterScreen) : (ResetLevel) -> Unit {
    override fun invoke(p: ResetLevel) {
        receiver.viewModel.send(FilterIntent.Undo(p))
        receiver.tracker.analytics.logEvent(null, "필터_되돌리기_click")
    }
}
