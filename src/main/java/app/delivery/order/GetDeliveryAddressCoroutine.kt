/*
 * Loads delivery info from the repository for the current guest mode and publishes it to
 * deliveryInfo, ending the loading state only on success; errors go to handleError.
 */
package app.delivery.order

import app.model.Result
import brandi.response.DeliveryAddressesData
import kotlinx.coroutines.flow.collectLatest
import androidx.lifecycle.MutableLiveData

suspend fun DeliveryChangeListViewModel.getDeliveryAddressCoroutine() {
    repository.fetchInternationalShippingInfo(isGuestMode).catchFlow().filteredFlow().collectLatest {
        when (it) {
            is Result.Success<*> -> {
                (deliveryInfo as MutableLiveData).setValue(it.data as DeliveryAddressesData?)
                setLoading(false)
            }

            is Result.Error -> {
                handleError(it, "getDeliveryAddress")
            }
        }
    }
}
