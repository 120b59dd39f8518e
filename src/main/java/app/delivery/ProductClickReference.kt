/*
 * Passes a product click from an order row to the view model as a ProductButton event.
 */
package app.delivery

import brandi.response.DeliveryDetailUiState.FieldStyle.FieldColors

class ProductClickReference(private val receiver: DeliveryListScreen) : (FieldColors, Boolean) -> Unit {
    override fun invoke(productEntity: FieldColors, showDialog: Boolean) {
        receiver.viewModel.sendEvent(OrderAction.ButtonAction.ProductButton(showDialog, productEntity))
    }
}
