package app.order.actions

import app.model.Result
import brandi.response.OrderRequestCancelData
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

/**
 * OrderCancelSelectViewModel (Java) starts this with CoroutineBuildersKt.launch(viewModelScope,
 * null, new LoadReasonsJob(this, orderId, null), 3): it loads the cancel request data (reasons,
 * refund and banks) of the order item whose id it is given. The trailing completion argument of
 * the Java call is not used.
 */
internal class LoadReasonsJob(
    private val viewModel: OrderCancelSelectViewModel,
    private val orderDetailId: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.getOrdersDetailByOrderDetailIdCancel(orderDetailId)
}

/**
 * Asks for the cancel request data of one order item; the order's gAuthKey goes with it (the
 * repository sends it as the g-auth-key header, empty when the screen got none, as the exchange
 * complete screen passes it). A success reaches orderRequestCancelData; an error goes to the error
 * handling under the name "getOrdersDetailByOrderDetailIdCancel".
 */
suspend fun OrderCancelSelectViewModel.getOrdersDetailByOrderDetailIdCancel(orderDetailId: String) {
    val flow = repository.fetchProductSearch(orderDetailId, gAuthKey.orEmpty()) as Flow<Result<OrderRequestCancelData>>
    handleFlowErrors(flow).collectLatest { result ->
        when (result) {
            is Result.Success -> orderRequestCancelData.postValue(result.data.data)
            is Result.Error -> handleServerData(result, "getOrdersDetailByOrderDetailIdCancel")
        }
    }
}
