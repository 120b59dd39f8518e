package kr.co.quavorix.brandi_app.app.page.order_frag

import brandi.response.DeliveryBeans

class DeliveryStateUpdater(
    private val dataEntity: DeliveryBeans.DataEntity,
    private val controller: OrderController
) {
    fun updateSelection(state: OrderViewModel.AgreementState, memo: String) {
        dataEntity.shipAddress?.requestMemo = memo
        // The memo is always stored, but the list is rebuilt only when the agreement state
        // actually changes.
        if (controller.viewModel.agreementState != state) {
            controller.viewModel.agreementState = state
            controller.requestModelBuild()
        }
    }
}
