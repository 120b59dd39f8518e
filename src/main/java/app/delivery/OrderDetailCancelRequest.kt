/*
 * Fetches through orderService.fetchUserProfile for the selected order id and screenKey. An error
 * shows the result message as a toast, and a success emits GetUpdatedOrderById for entity.
 * collectLatest drops the handling of a result as soon as a newer one arrives.
 */
package app.delivery

import app.model.Result
import app.base.ui.filteredFlow
import kotlinx.coroutines.flow.collectLatest

suspend fun OrderDetailCancelRequest(
    viewModel: DeliveryListViewModel,
    screenKey: String,
    entity: String?
) = viewModel.catchFlow(
    viewModel.orderService
        .fetchUserProfile(viewModel.getSelectedOrderId(), screenKey)
)
    .filteredFlow(viewModel)
    .collectLatest { result ->
        when (result) {
            is Result.Error ->
                viewModel.sendEffect(OrderEvent.ShowToast(result.getMessage()))
            is Result.Success<*> ->
                viewModel.emitEffect { OrderEvent.UpdateEvent.GetUpdatedOrderById(entity) }
        }
    }
