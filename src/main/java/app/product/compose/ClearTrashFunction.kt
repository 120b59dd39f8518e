/*
 * Sends a ClearTrash event with the given product's id to the screen's view model each time it is
 * invoked.
 */
package app.product.compose

import brandi.response.ProductListData

class ClearTrashFunction(private val screen: TrashScreen) : (ProductListData.ProductDataBean) -> Unit {
    override fun invoke(product: ProductListData.ProductDataBean) {
        screen.viewModel.sendEvent(
            event = TrashEvent.TrashItemEvent.ClearTrash(product.id)
        )
    }
}
