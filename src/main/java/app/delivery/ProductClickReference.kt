package app.delivery

import kr.co.quavorix.design_system.domain.brandi.model.response.DeliveryDetailData

/**
 * Turns a product click into a ProductButton event. Note the argument order: showDialog comes
 * first.
 */
internal class ProductClickReference(private val receiver: DeliveryListScreen) : (DeliveryDetailData.DataBean.OrderDetailsBean, Boolean) -> Unit {
    override fun invoke(productEntity: DeliveryDetailData.DataBean.OrderDetailsBean, showDialog: Boolean) {
        receiver.viewModel.sendEvent(OrderAction.ButtonAction.ProductButton(showDialog, productEntity))
    }
}
