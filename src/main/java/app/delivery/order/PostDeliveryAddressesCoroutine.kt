/*
 * Posts a guest address table through the repository, publishing the returned address data to
 * deliveryInfo and errors to handleError.
 */
package app.delivery.order

import androidx.lifecycle.MutableLiveData
import app.model.Result
import brandi.response.DeliveryAddressesData
import kotlinx.coroutines.flow.collectLatest
import kr.co.quavorix.design_system.domain.brandi.model.database.table.GuestDeliveryAddressesDataTable

suspend fun DeliveryWriteViewModel.postDeliveryAddressesCoroutine(table: GuestDeliveryAddressesDataTable) {
    // Results go out with postValue, which may be called off the main thread; observers get the
    // value later, and only the latest of several quick posts.
    repository.postGuestDeliveryAddresses(table).filteredFlow().collectLatest {
        when (it) {
            is Result.Success<*> -> {
                (deliveryInfo as MutableLiveData).postValue(it.data as DeliveryAddressesData?)
            }
            is Result.Error -> {
                handleError(it, "postDeliveryAddresses")
            }
        }
    }
}
