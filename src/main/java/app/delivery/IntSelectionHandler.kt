/*
 * Sets the selected-chip state to the chosen integer before calling onLoadMore, so the load runs
 * after the new value is stored.
 */
package app.delivery

import app.dialog.filter.ConstantIntFunction

internal class IntSelectionHandler(private val screen: DeliveryListScreen) :
    (Int) -> Unit {
    override fun invoke(page: Int) {
        screen.viewModel.updateState(
            screen.viewModel.deliveryState.selectedChip,
            ConstantIntFunction(page))
        screen.viewModel.onLoadMore()
    }
}
