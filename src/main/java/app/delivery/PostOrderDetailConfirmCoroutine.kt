/*
 * Confirms an order line's purchase in the view model's scope and turns the service's answer into
 * UI effects. postOrderDetailConfirm calls a different order-service endpoint depending on login
 * state, passes the flow through filteredFlow and handleFlowErrors, and on success emits events
 * that refetch the order detail and the updated order; errors go to showOrderErrorMessage with the
 * result code. Only the guest branch, given a response body, field data and a seller, also emits
 * the purchase-completed page event. moveToSearch and sendEvent are thin wrappers: one defaults
 * and passes its arguments into postOrderDetailConfirm, the other forwards to sendEffect.
 */
package app.delivery

import androidx.lifecycle.viewModelScope
import brandi.response.BookMarkRoute
import brandi.response.DeliveryDetailUiState
import brandi.response.OrdersDetailConfirmData
import app.model.Result
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * productCode is written into the tracking payload as ordCd, while orderCode names the order to
 * refetch; a null data sends a null detail id and an empty product id.
 */
internal fun DeliveryListViewModel.postOrderDetailConfirm(
        data: DeliveryDetailUiState.FieldStyle.FieldColors?,
        productCode: String,
        orderCode: String,
        snsType: BookMarkRoute.Seller? = null,
    ) {
    viewModelScope.launch {
        // Login state picks the source: members confirm with the selected order id, guests with
        // the line's detail id only.
        if (isLoggedIn()) {
            // A missing selected order id is sent as an empty string rather than skipping the
            // call.
            getSelectedOrderId().let { orderId ->
                orderService.fetchOrderStatus(orderId ?: "", data?.detailId)
                    .filteredFlow()
                    .handleFlowErrors()
                    .collectLatest { result ->
                        when (result) {
                            is Result.Success<*> -> {
                                val productId = data?.product?.productId ?: ""
                                // This event goes out from a child coroutine, so the collector
                                // does not wait on it before sending the refetch event.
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
            orderService.fetchDiscountProducts(data?.detailId)
                .filteredFlow()
                .handleFlowErrors()
                .collectLatest { result ->
                    when (result) {
                        is Result.Success<*> -> {
                            val productId = data?.product?.productId ?: ""
                            viewModelScope.launch {
                                sendEvent { OrderEvent.UpdateEvent.GetOrderDetailWithOrderId(productId) }
                            }
                            (result.data as OrdersDetailConfirmData?)?.let { response ->
                                sendEvent { OrderEvent.UpdateEvent.GetUpdatedOrderById(orderCode) }
                                // With no tracking body the collector returns here: the refetch
                                // events are already sent, but no purchase event follows.
                                val tracking = response.data ?: return@collectLatest
                                tracking.ordCd = productCode
                                data?.let { product ->
                                    val purchased = snsType ?: return@collectLatest
                                    sendEvent {
                                        OrderEvent.PageEvent.PagePurchaseCompleted(
                                            orderDetailConfirmData = tracking,
                                            orderDetailsBean = product,
                                            sellerEntity = purchased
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

/**
 * Confirms the purchase of an order line, as the confirm dialog's result asks (ReturnResultHandler):
 * the order's code is tracked and the order (by its id) is fetched again.
 */
internal fun DeliveryListViewModel.moveToSearch(
    orderId: String?,
    orderCode: String?,
    orderDetail: DeliveryDetailUiState.FieldStyle.FieldColors,
    seller: BookMarkRoute.Seller,
) = postOrderDetailConfirm(orderDetail, orderCode ?: "", orderId ?: "", seller)

/** Sends the effect that [effect] builds, as the confirm's handlers name it. */
internal fun DeliveryListViewModel.sendEvent(effect: () -> app.base.ui.Tagged) = sendEffect(effect)
