/*
 * Fetches one order detail and turns the reply into a one-shot UI effect for the delivery list.
 * run() builds the request through the view model's order service, wraps it in error handling and
 * the view model's filter, and hands each value to a result handler. On success the handler opens
 * the order-cancel page with the fields captured at construction. Error code "7005" raises the
 * view model's restricted-cancel effect, and any other error shows a toast.
 */
package app.delivery

import app.base.ui.BaseViewModel
import app.model.Result
import brandi.response.DeliveryDetailUiState
import brandi.response.DeliveryListData
import brandi.response.OrderRequestCancelData
import brandi.response.SellerModels
import kotlinx.coroutines.flow.collectLatest
import app.model.message

internal class CancelOrderDetailLambda(
    private val viewModel: DeliveryListViewModel,
    private val orderId: String,
    private val orderDetailId: String,
    private val orderItem: DeliveryListData.DataEntity,
    private val sellerEntity: SellerModels.SellerEntity,
    private val orderDetailsBean: DeliveryDetailUiState.FieldStyle.FieldColors
) {
    suspend fun run() {
        // collectLatest cancels the handling of an earlier value when a newer one arrives. A fresh
        // handler is built for each value from the same captured fields.
        viewModel.filteredFlow(
            BaseViewModel.handleFlowErrors(viewModel.orderService.getOrdersDetailByOrderDetailId(orderId, orderDetailId), viewModel)
        ).collectLatest { value ->
            CancelOrderDetailResultHandler(
                viewModel, orderItem, sellerEntity, orderDetailsBean, orderId
            ).handle(value)
        }
    }

    class CancelOrderDetailResultHandler(
        private val viewModel: DeliveryListViewModel,
        private val orderItem: DeliveryListData.DataEntity,
        private val sellerEntity: SellerModels.SellerEntity,
        private val orderDetailsBean: DeliveryDetailUiState.FieldStyle.FieldColors,
        private val orderId: String
    ) {
        fun handle(value: Result<*>) {
            when (value) {
                is Result.Success<*> -> {
                    // The cancel notice is read here but not shown.
                    val cancel = (value.data as OrderRequestCancelData?)?.data?.cancel
                    viewModel.sendEffectDeferred { OrderEvent.PageEvent.OrderCancelPage(orderItem, sellerEntity, orderDetailsBean, orderId) }
                }
                is Result.Error -> {
                    // Errors are told apart by their string code, and any unmatched code, null
                    // included, falls through to the toast with the error's message.
                    when (value.code) {
                        "7005" -> {
                            // A reference to the view model's own event builder is passed, so the
                            // effect is created only when the deferred send runs.
                            viewModel.sendEffectDeferred(viewModel::cancelRestrictedEvent)
                        }
                        else -> viewModel.sendEffect(OrderEvent.ShowToast(value.message))
                    }
                }
            }
        }
    }
}
