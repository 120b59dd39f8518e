package app.dialog.filter

import androidx.compose.foundation.lazy.LazyListState

internal class SendBoolStateActionRef(val receiver: BottomFilterScreen) : Function2<Boolean, LazyListState, Unit> {
  override fun invoke(focusState: Boolean, callback: LazyListState) {
    // PercentFocus is dispatched only when callback.i.b() is false.
    if (callback.i.b()) {
      return
    }
    this.receiver.viewModel.dispatch(FilterIntent.FilterAction.PercentFocus(focusState))
  }
}
