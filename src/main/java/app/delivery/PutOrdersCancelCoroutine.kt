/*
 * Sends a request built from the selected order id and the order's own id. The request passes
 * through the view model's filter and catch wrappers, and only the latest result is collected. On
 * success it sends effects, tracks each item with its reason and asks for the order to be
 * refetched. On error it shows a message for the code.
 */
package app.delivery

import kotlinx.coroutines.flow.collectLatest
import app.model.Result
import app.proto.ProtoSetB
import brandi.response.DeliveryListData
import brandi.response.OrderCancelAllResponse

suspend fun putOrdersCancelCoroutine(
    deliveryListData: DeliveryListData.DataEntity,
    viewModelRef: DeliveryListViewModel,
    cancelReasons: java.util.ArrayList<String>,
) {
    val orderNumber = deliveryListData.id

    val deliveryListViewModel = viewModelRef
    deliveryListViewModel.catchFlow(
        deliveryListViewModel.filteredFlow(
            deliveryListViewModel.orderService.fetchProductDetailById(deliveryListViewModel.getSelectedOrderId() ?: "", orderNumber ?: "")
        )
    ).collectLatest {
        when (it) {
            is Result.Success<*> -> {
                deliveryListViewModel.sendEffect(ConstantSupplier(0))
                val result = (it.data as OrderCancelAllResponse?)?.data
                val addInfoList = result?.add_info ?: emptyList()

                // Reasons are paired with add_info entries by index, so cancelReasons needs at
                // least as many entries or the lookup throws.
                addInfoList.forEachIndexed { idx, addInfoEntity ->
                    deliveryListViewModel.paybackComponent().eventTracker.trackCancel(
                        addInfoEntity, cancelReasons[idx]
                    )
                }
                // The instance is created but not used further here.
                ProtoSetB()

                deliveryListViewModel.sendEffect(ItemFactory(deliveryListData, result))

                deliveryListViewModel.sendEffect(OrderEvent.UpdateEvent.GetUpdatedOrderById(orderNumber))
            }

            is Result.Error -> {
                deliveryListViewModel.showOrderErrorMessage(it.code)
            }
        }
    }
}
