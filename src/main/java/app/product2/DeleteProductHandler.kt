package app.product2

import kr.co.quavorix.design_system.domain.brandi.model.response.ProductItemDataSection1

class DeleteProductHandler(private val receiver: RecentProductScreen) : (ProductItemDataSection1.DataEntity) -> Unit {

    override fun invoke(p1: ProductItemDataSection1.DataEntity) {
        // Only forwards the product as a DeleteProduct event; the view model removes it and
        // reloads.
        receiver.viewModel.trySendEvent(RecentProductEvent.ProductEvent.DeleteProduct(p1))
    }
}
