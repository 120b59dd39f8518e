package app.order.actions

import androidx.lifecycle.viewModelScope
import app.model.Result
import brandi.response.OrderCancelResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Asks to cancel the order item with the chosen reason. When the order offers refund banks
 * (isLoading), the chosen bank and the typed account go with it; the privacy agreement goes only
 * when it was given. A success reaches sellerLive; an error goes to the fragment's error handling
 * under the name "postOrdersDetailByOrderDetailIdCancel".
 */
fun OrderCancelPriceViewModel.postOrdersDetailByOrderDetailIdCancel() {
    val orderId = priceCalculator?.id ?: return
    val orderDetailId = paymentMethod?.detailId ?: return
    val bank = if (isLoading) selectedBankLive.value else null
    val flow = repository.cancelOrder(
        orderId,
        orderDetailId,
        bank?.id,
        if (bank != null) accountNumberLive.value else null,
        if (bank != null) accountHolderLive.value else null,
        reasonEntry?.detailText.orEmpty(),
        reasonEntry?.id.orEmpty(),
        agreedLive.value == true,
    ) as Flow<Result<OrderCancelResponse>>
    viewModelScope.launch {
        handleFlowErrors(flow).collectLatest { result ->
            when (result) {
                is Result.Success -> sellerLive.postValue(result.data)
                is Result.Error -> handleServerData(result, "postOrdersDetailByOrderDetailIdCancel")
            }
        }
    }
}

/** The confirm button's action: the cancel request. */
fun OrderCancelPriceViewModel.cancel() = postOrdersDetailByOrderDetailIdCancel()
