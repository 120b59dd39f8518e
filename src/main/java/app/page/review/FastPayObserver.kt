package app.page.review

import brandi.response.FastPayMethodResponse
import brandi.response.FastPayStatus
import kr.co.quavorix.brandi_app.app.page.order_frag.OrderFragment

/**
 * The user's registered fast pay methods, loaded beside the order sheet
 * (OrderViewModel.fastPayEvent). The picked method is kept when it is still registered (matched
 * by method id, so a reloaded list replaces it with its new copy); otherwise the first enabled
 * method is picked, or none. The sheet is then drawn again.
 */
class FastPayObserver(val fragment: OrderFragment, val kind: Int) : (FastPayMethodResponse.DataEntity?) -> Unit {
    override fun invoke(data: FastPayMethodResponse.DataEntity?) {
        val viewModel = fragment.viewModel
        val methods = data?.paymentMethods.orEmpty()
        val selectedId = viewModel.selectedPaymentMethod?.methodId
        viewModel.selectedPaymentMethod =
            methods.firstOrNull { it.methodId == selectedId }
                ?: methods.firstOrNull { it.status == FastPayStatus.ENABLED }
        fragment.orderController.requestModelBuild()
    }
}
