/*
 * Turns a product tap into a DeleteProduct event on the screen's view model, in the shape of a
 * function taking OrderModelGroup.
 */
package app.product2

import brandi.response.BookMarkRoute.OrderModelGroup

class DeleteProductHandler(private val receiver: RecentProductScreen) : (OrderModelGroup) -> Unit {

    override fun invoke(product: OrderModelGroup) {
        receiver.viewModel.sendEvent(RecentProductEvent.ProductEvent.DeleteProduct(product))
    }
}
