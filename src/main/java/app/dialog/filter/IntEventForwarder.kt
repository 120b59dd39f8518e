/*
 * Sends a selected option id to the filter screen's view model as an option selection intent.
 */
package app.dialog.filter

class IntEventForwarder(private val receiver: BottomFilterScreen) : Function1<Int, Unit> {
    override fun invoke(id: Int) {
        val r = receiver
        r.viewModel.sendEvent(FilterIntent.SelectionIntent.Option(id))
    }
}
