package app.delivery.ui

import brandi.response.DeliveryBeans
import kr.co.quavorix.brandi_app.app.page.order_frag.OrderController

/**
 * A payment method tile was tapped: the method becomes the order sheet's payment method, is kept
 * in the order session for the next order, and the sheet is drawn again.
 */
class DispatchLambda(private val controller: OrderController) : (DeliveryBeans.DataEntity.PayMethod) -> Unit {
    override fun invoke(method: DeliveryBeans.DataEntity.PayMethod) {
        val viewModel = controller.viewModel
        viewModel.orderSheet.value?.payMethod = method
        viewModel.getSession().orderSession.savePaymentMethod(method)
        controller.requestModelBuild()
    }
}
