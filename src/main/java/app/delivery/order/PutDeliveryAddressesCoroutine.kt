/*
 * Sends an updated guest address table through the repository for the current guest mode and maps
 * the outcome to view-model state.
 */
package app.delivery.order

import app.model.Result
import kotlinx.coroutines.flow.collectLatest
import kr.co.quavorix.design_system.domain.brandi.model.database.table.GuestDeliveryAddressesDataTable

suspend fun DeliveryChangeListViewModel.putDeliveryAddressesCoroutine(table: GuestDeliveryAddressesDataTable) {
    repository.updateGuestDeliveryAddress(table, isGuestMode).catchFlow().filteredFlow().collectLatest {
        when (it) {
            is Result.Success<*> -> {
                // Success is signalled by setting errorMessage to the request tag, not by
                // publishing data.
                errorMessage.setValue("putDeliveryAddresses")
            }
            is Result.Error -> {
                // Error code "3020" publishes the table as selectedAddress instead of reporting an
                // error; any other code goes to handleError.
                when (it.code) {
                    "3020" -> selectedAddress.setValue(table)
                    else -> handleError(it, "putDeliveryAddresses")
                }
            }
        }
    }
}
