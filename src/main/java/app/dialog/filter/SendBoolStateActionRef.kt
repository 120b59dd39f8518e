/*
 * Forwards a percent-field focus change to the view model as PercentFocus, returning early without
 * a dispatch when callback.i.b() is true.
 */
package app.dialog.filter

import g0.l0_2

internal class SendBoolStateActionRef(val receiver: BottomFilterScreen) : Function2<Boolean, l0_2, Unit> {
  override fun invoke(focusState: Boolean, callback: l0_2) {
    if (callback.i.b()) {
      return
    }
    this.receiver.viewModel.dispatch(FilterIntent.FilterAction.PercentFocus(focusState))
  }
}
