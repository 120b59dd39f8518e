package app.delivery

import brandi.response.DeliveryListData

internal class ProductSelectReference(
    private val outerObject1: DeliveryListScreen,
) : (DeliveryListData.DataEntity) -> Unit {

    override fun invoke(p1: DeliveryListData.DataEntity) {
        // Selecting a product is forwarded as an order-cancel button action.
        outerObject1.viewModel.sendEvent(OrderAction.ButtonAction.OrderCancelButton(p1))
    }
}
