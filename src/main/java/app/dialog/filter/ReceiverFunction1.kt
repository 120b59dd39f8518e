/*
 * Forwards each selected FilterNudgeType to the screen's static handler. The receiver is cast on
 * every call, so a wrong receiver fails only when invoked.
 */
package app.dialog.filter

// Bound reference to BottomFilterScreen.onFilterTypeSelected
class ReceiverFunction1(private val receiver: Any) : (FilterNudgeType) -> Unit {
    override fun invoke(p0: FilterNudgeType) {
        BottomFilterScreen.onFilterTypeSelected(receiver as BottomFilterScreen, p0)
    }
}
