package app.dialog.filter

/**
 * Forwards the percent text and its position to the view model as PercentText.
 */
internal class SendStringStateActionRef(val receiver: BottomFilterScreen) : Function2<String, InputPosition, Unit> {
  override fun invoke(percent: String, position: InputPosition) {
    receiver.viewModel.dispatch(FilterIntent.FilterAction.PercentText(percent, position))
  }
}
