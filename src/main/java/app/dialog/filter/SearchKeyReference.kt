package app.dialog.filter

internal class SearchKeyReference(private val receiver: BottomFilterScreen) : Function2<String, InputPosition, Unit> {
    override fun invoke(value: String, keyboard: InputPosition) {
        // Forwards the typed text together with the price field it went to (start or end).
        receiver.viewModel.dispatch(FilterIntent.FilterAction.PriceText(value, keyboard))
    }
}
