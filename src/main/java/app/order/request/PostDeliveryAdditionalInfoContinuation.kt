package app.order.request

import app.model.Result
import brandi.response.DeliveryBeans.DataEntity.ShipAddressBean
import kotlinx.coroutines.flow.collectLatest
import kr.co.quavorix.brandi_app.app.page.order_request_frag.RequestModifyViewModel

/**
 * Posts the additional info of a delivery address and applies the result:
 * on success the ship address is updated, on error the error is handed to the view model.
 */
internal suspend fun RequestModifyViewModel.postDeliveryAddressesIdAdditionalInfo(
    shipAddressBeanId: String,
    receiver: String,
    contact: String,
    shippingRequests: String,
    requestInfo: ShipAddressBean,
) {
    val raw = repository.postAdditionalInfo(
        shipAddressBeanId,
        receiver,
        contact,
        shippingRequests,
    )

    val flowWithErrors = this.throwOnLifecycleErrorPermissive(raw)
    val resultFlow = this.asResultFlow(flowWithErrors)

    val viewModel = this

    // collectLatest cancels handling of an earlier result when a newer one arrives, and this
    // function suspends until the flow completes.
    resultFlow.collectLatest { result ->
        when (result) {
            is Result.Success -> {
                // The ship address is updated from the caller's requestInfo, not from the response
                // data.
                viewModel.updateShipAddress(requestInfo)
            }
            is Result.Error -> {
                // The tag names this call so its errors can be told apart in handleError.
                viewModel.handleError(result, "postDeliveryAddressesIdAdditionalInfo")
            }
        }
    }
}
