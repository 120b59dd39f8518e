/*
 * Moves the exchange/refund flow forward by one step, or submits the request on the last step,
 * based on uiState.step. REASON sends Next and leaves the move to the view model, DELIVERY_INFO
 * moves to EXPECT_PRICE, and EXPECT_PRICE launches requestExchangeRefund in the view model's
 * scope.
 */
package kr.co.quavorix.brandi_app.app.page.refund.exchange

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.refund2.Step as ExchangeRefundStep

class ProceedRefundAction(private val receiver: ExchangeRefundScreen) : Function0<Unit> {
    override fun invoke() {
        val viewModel = receiver.viewModel
        when (viewModel.uiState.step.resolveValue(viewModel)) {
            ExchangeRefundStep.REASON -> viewModel.sendEvent(ExchangeRefundAction.StepAction.Next)
            ExchangeRefundStep.DELIVERY_INFO ->
                viewModel.sendEvent(ExchangeRefundAction.StepAction.MoveStep(ExchangeRefundStep.EXPECT_PRICE))

            ExchangeRefundStep.EXPECT_PRICE -> {
                val orderProductId = viewModel.orderDetail.detailId
                val requestData = viewModel.uiState.selectSubReason.resolveValue(viewModel)
                // Submits only when detailId and the selected sub-reason are both non-null, which
                // is what makes the !! below hold. If either one is null, the tap does nothing.
                if (!arrayOf<Any?>(orderProductId, requestData).contains(null)) {
                    viewModel.viewModelScope.launch {
                        viewModel.requestExchangeRefund(orderProductId!!, requestData!!)
                    }
                }
            }
        }
    }
}
