/*
 * Click action that switches the delivery detail screen's view model to the today tab.
 */
package app.delivery.ui

internal class SimpleClickAction(private val viewModel: DeliveryDetailScreen) : Function0<Unit> {
    override fun invoke() {
        viewModel.viewModel.dispatch(DeliveryTab.TabType.TodayTab.INSTANCE)
    }
}
