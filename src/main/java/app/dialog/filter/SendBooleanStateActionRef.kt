package app.dialog.filter

import androidx.compose.foundation.lazy.LazyListState

internal class SendBooleanStateActionRef(val receiver: BottomFilterScreen) : Function3<Boolean, InputPosition, LazyListState, Unit> {
  override fun invoke(value: Boolean, position: InputPosition, callback: LazyListState) {
    // PriceFocus is sent only when callback.i.b() is false; otherwise nothing is dispatched.
    if (callback.i.b()) {
      return
    }
    this.receiver.viewModel.dispatch(FilterIntent.FilterAction.PriceFocus(value, position))
  }
}
