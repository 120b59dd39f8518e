/*
 * Suspending job that fetches one order detail item for the currently selected order. On success
 * it sends a cancel-request event for the stored id, and on error it shows the message as a toast.
 */
package app.delivery

import app.model.Result

internal class DeleteRefundJob(
    private val viewModel: DeliveryListViewModel,
    private val detailId: String?,
    private val code: String?,
    private val orderNo: String?,
    private val name: String?,
    private val id: String?
) {
    public final suspend fun invoke() {
        with(viewModel) {
            // When no order is selected, an empty string is sent as the order id.
            val result = orderService.fetchOrderDetailItem(
                getSelectedOrderId() ?: "",
                detailId
            )
            result.filteredFlow().handleFlowErrors(viewModel).collect(
                { result ->
                    if (result is Result.Success<*>) {
                        sendEvent { OrderEvent.OrderDetailCancelRequest(id) }
                    } else if (result is Result.Error) {
                        sendEffect(OrderEvent.ShowToast(result.getMessage()))
                    }
                })
        }
    }
}
