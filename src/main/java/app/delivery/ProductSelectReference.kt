/*
 * Adapts a product-row selection on the delivery list into an order-cancel button action. The
 * action carries the selected order unchanged and is sent to the screen's view model.
 */
package app.delivery

import brandi.response.DeliveryListData

internal class ProductSelectReference(
    private val screen: DeliveryListScreen,
) : (DeliveryListData.DataEntity) -> Unit {

    override fun invoke(order: DeliveryListData.DataEntity) {
        screen.viewModel.sendEvent(OrderAction.ButtonAction.OrderCancelButton(order))
    }
}
