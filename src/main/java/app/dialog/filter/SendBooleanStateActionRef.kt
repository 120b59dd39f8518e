/*
 * Forwards a price-field focus change and its ImeAction to the view model as PriceFocus, skipping
 * the dispatch when callback.i.b() is true.
 */
package app.dialog.filter

import g0.l0_2

internal class SendBooleanStateActionRef(val receiver: BottomFilterScreen) : Function3<Boolean, ImeAction, l0_2, Unit> {
  override fun invoke(value: Boolean, position: ImeAction, callback: l0_2) {
    if (callback.i.b()) {
      return
    }
    this.receiver.viewModel.dispatch(FilterIntent.FilterAction.PriceFocus(value, position))
  }
}
