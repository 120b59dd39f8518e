/*
 * Runs a guest address-table request through the view model's repository and republishes the given
 * table through addressTable on success; errors go to handleError.
 */
package app.delivery.order

import app.model.Result
import kotlinx.coroutines.flow.collectLatest
import kr.co.quavorix.design_system.domain.brandi.model.database.table.GuestDeliveryAddressesDataTable

suspend fun DeliveryChangeListViewModel.deleteDeliveryAddressesCoroutine(table: GuestDeliveryAddressesDataTable) {
    repository.loadGuestDeliveryAddress(table).catchFlow().filteredFlow().collectLatest {
        when (it) {
            is Result.Success<*> -> {
                // The table passed in is published, not the response data.
                addressTable.setValue(table)
            }
            is Result.Error -> {
                handleError(it, "deleteDeliveryAddresses")
            }
        }
    }
}
