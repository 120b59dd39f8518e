package kr.co.quavorix.brandi_app.app.page.order_request_frag

import androidx.lifecycle.MutableLiveData
import api2.DeliveryApi
import app.data.GuestDeliveryAddressDao
import app.model.Result
import brandi.response.DeliveryBeans
import kotlinx.coroutines.flow.Flow

/**
 * The delivery request form (RequestModifyFragment): the request list's view model with the names
 * the form uses. The form edits selectedShipAddress (userInputShipAddressBean) against the loaded
 * options (requestInfoBean); a saved request is published through modifiedShipAddressBean.
 */
class RequestModifyViewModel(
    repository: DeliveryApi
) : DeliveryRequestViewModel(repository) {

    /** The form's delivery type (normal or Haru); the controller reads it as modifyMode. */
    var type: RequestModifyFragment.DeliveryRequestType?
        get() = modifyMode
        set(value) {
            modifyMode = value
        }

    /** The request options the form lists. */
    val requestInfoBean: MutableLiveData<DeliveryBeans.DataEntity.InfoBean>
        get() = infoLiveData

    /** The address as the user is editing it. */
    val userInputShipAddressBean: MutableLiveData<DeliveryBeans.DataEntity.ShipAddressBean>
        get() = selectedShipAddress

    /** The address after a request was saved; the form closes on it. */
    val modifiedShipAddressBean: MutableLiveData<DeliveryBeans.DataEntity.ShipAddressBean>
        get() = shipAddressLiveData

    /** Errors of the save calls, with the name of the call. */
    val apiError: MutableLiveData<Pair<Result.Error, String>>
        get() = errorEvent

    /** Changes when a memo row turns its required flag on or off; the form rebuilds its rows. */
    val isUpdated: MutableLiveData<Boolean>
        get() = progressVisible

    /** The address to send: the typed text goes into the request of the form's type. */
    fun buildRequestBean(shipAddress: DeliveryBeans.DataEntity.ShipAddressBean): DeliveryBeans.DataEntity.ShipAddressBean =
        applyAddressMode(shipAddress)

    /** The guest's saved addresses, where a guest's request is written instead of the server. */
    fun guestAddressDao(): GuestDeliveryAddressDao = session.database.deliveryAddressDao

    fun onRequestModified(bean: DeliveryBeans.DataEntity.ShipAddressBean) {
        updateShipAddress(bean)
    }

    /** Saves a normal delivery request: the chosen option's code and the request text. */
    suspend fun submitNormalModify(requestId: String, bean: DeliveryBeans.DataEntity.ShipAddressBean) {
        val flow = repository.updateDeliveryMemo(requestId, bean.requestCode ?: "", bean.sInDetail ?: "")
        collectResult(flow, bean, "postDeliveryAddressesIdRequestInfo")
    }

    /** Saves a Haru delivery request: the entrance and notification options and the message. */
    suspend fun submitHaruModify(
        requestId: String,
        entranceCode: String,
        locationCode: String,
        message: String?,
        bean: DeliveryBeans.DataEntity.ShipAddressBean,
    ) {
        val flow = repository.updateLobbyAccess(requestId, entranceCode, locationCode, message)
        collectResult(flow, bean, "postDeliveryAddressesIdAdditionalInfo")
    }

    private suspend fun collectResult(flow: Flow<*>, bean: DeliveryBeans.DataEntity.ShipAddressBean, name: String) {
        flow.handleFlowErrors().filteredFlow().collect { result ->
            when (result) {
                is Result.Success<*> -> onRequestModified(bean)
                is Result.Error -> handleError(result, name)
            }
        }
    }
}
