/*
 * Dispatches ClearColor to the screen's view model each time it is invoked.
 */
package app.dialog.filter

internal class SendNoArgActionRefTwo(val receiver: BottomFilterScreen) : Function0<Unit> {
  override fun invoke() {
    receiver.viewModel.dispatch(FilterIntent.FilterAction.ClearColor)
  }
}
