/*
 * Handles a tap on the undo bar by dispatching the undo and logging the click.
 */
package app.dialog.filter

internal class UndoClickReference(private val receiver: BottomFilterScreen) : Function1<CATEGORY_TYPE, Unit> {
    override fun invoke(undoType: CATEGORY_TYPE) {
        // The intent is dispatched before the event is logged.
        receiver.viewModel.dispatch(FilterIntent.Undo(undoType))
        receiver.tracker.eventLogger.logEvent(null, "필터_되돌리기_click")
    }
}
