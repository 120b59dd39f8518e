package app.dialog.filter

/**
 * Forwards the percent text and its IME action to the view model as PercentText.
 */
internal class SendStringStateActionRef(val receiver: BottomFilterScreen) : Function2<String, ImeAction, Unit> {
  override fun invoke(percent: String, position: ImeAction) {
    receiver.viewModel.dispatch(FilterIntent.FilterAction.PercentText(percent, position))
  }
}
