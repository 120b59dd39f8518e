package app.dialog.filter

// Bound reference to BottomFilterScreen.undoClickListener
class UndoClickReference2(private val receiver: BottomFilterScreen) : (ChangeReceiptClickListener) -> Unit {
    override fun invoke(p: ChangeReceiptClickListener) {
        // The undo intent is sent before the click analytics event is logged.
        receiver.viewModel.send(FilterIntent.Undo(p))
        receiver.tracker.analytics.logEvent(null, "필터_되돌리기_click")
    }
}
