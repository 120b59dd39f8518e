package app.delivery

import androidx.lifecycle.viewModelScope
import brandi.response.BookMarkRoute
import brandi.response.DeliveryDetailUiState
import app.model.Result
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

internal fun DeliveryListViewModel.postOrderDetailConfirm(
        data: DeliveryDetailUiState.FieldStyle.FieldColors?,
        productCode: String,
        orderCode: String,
        snsType: BookMarkRoute.Seller? = null,
    ) {
    viewModelScope.launch {
        // Login state picks the source: members look up the selected order id, guests only the
        // colour code.
        if (isLoggedIn()) {
            getSelectedOrderId().let { orderId ->
                orderService.getOrderDetail(orderId, data?.colorCode)
                    .filteredFlow()
                    .handleFlowErrors()
                    .collectLatest { result ->
                        when (result) {
                            is Result.Success -> {
                                // Falls back to an empty product id when data or its cartProduct
                                // is null.
                                val productId = data?.cartProduct?.productId ?: ""
                                // Launched separately so the collector does not wait on it; its
                                // order relative to the next event is not fixed.
                                viewModelScope.launch {
                                    sendEvent { OrderEvent.UpdateEvent.GetOrderDetailWithOrderId(productId) }
                                }
                                sendEvent { OrderEvent.UpdateEvent.GetUpdatedOrderById(orderCode) }
                            }
                            is Result.Error -> showOrderErrorMessage(result.code)
                        }
                    }
            }
        } else {
            orderService.getGuestOrderDetail(data?.colorCode)
                .filteredFlow()
                .handleFlowErrors()
                .collectLatest { result ->
                    when (result) {
                        is Result.Success -> {
                            val productId = data?.cartProduct?.productId ?: ""
                            viewModelScope.launch {
                                sendEvent { OrderEvent.UpdateEvent.GetOrderDetailWithOrderId(productId) }
                            }
                            result.data?.let { response ->
                                sendEvent { OrderEvent.UpdateEvent.GetUpdatedOrderById(orderCode) }
                                val tracking = response.data
                                // Overwrites the response's order code with productCode before it
                                // is used for tracking.
                                tracking.ordCd = productCode
                                data?.let { product ->
                                    val purchased = snsType ?: return@collectLatest
                                    sendEvent {
                                        OrderEvent.PageEvent.PagePurchaseCompleted(
                                            tracking = tracking,
                                            orderDetailData = product,
                                            purchased = purchased
                                        )
                                    }
                                }
                            }
                        }
                        is Result.Error -> showOrderErrorMessage(result.code)
                    }
                }
        }
    }
}
