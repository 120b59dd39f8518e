/*
 * Forwards price text and the UI state to the view model as a PriceText intent.
 */
package app.dialog.filter

internal class SearchKeyReference(private val receiver: BottomFilterScreen) : Function2<String, FilterUiState, Unit> {
    override fun invoke(value: String, keyboard: FilterUiState) {
        receiver.viewModel.dispatch(FilterIntent.FilterAction.PriceText(value, keyboard))
    }
}
