package app.order.request

import app.base.ui.BaseViewModel
import app.model.Result
import brandi.response.DeliveryBeans.DataEntity.ShipAddressBean
import kotlinx.coroutines.flow.collectLatest
import kr.co.quavorix.brandi_app.app.page.order_request_frag.RequestModifyViewModel

/**
 * Posts the request info of a delivery address and applies the result:
 * on success the ship address is updated, on error the error is handed to the view model.
 */
internal suspend fun RequestModifyViewModel.postDeliveryAddressesIdRequestInfo(
    shipAddressBeanId: String,
    requestInfo: ShipAddressBean,
) {
    val receiver = requestInfo.receiver
    val contact = requestInfo.contact
    // A null receiver or contact is sent as an empty string instead of failing here.
    val raw = this.repository.postRequestInfo(shipAddressBeanId, receiver.orEmpty(), contact.orEmpty())
    // Unlike the additional-info post, errors first pass through the shared BaseViewModel flow
    // handling.
    val flowWithStdErrorHandling = BaseViewModel.handleFlowErrors(raw, this)
    val resultFlow = this.asResultFlow(flowWithStdErrorHandling)
    val viewModel = this
    // collectLatest drops handling of an older result once a newer one arrives; the function
    // returns only when the flow completes.
    resultFlow.collectLatest { result ->
        when (result) {
            is Result.Success -> viewModel.updateShipAddress(requestInfo)
            is Result.Error -> viewModel.handleError(result, "postDeliveryAddressesIdRequestInfo")
        }
    }
}
