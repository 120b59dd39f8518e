package app.delivery.order

import app.base.ui.BaseViewModel
import app.model.Result
import kotlinx.coroutines.flow.collectLatest
import kr.co.quavorix.design_system.domain.brandi.model.database.table.GuestDeliveryAddressesDataTable

suspend fun DeliveryChangeListViewModel.putDeliveryAddressesCoroutine(table: GuestDeliveryAddressesDataTable) {
    BaseViewModel.handle(repository.putDeliveryAddresses(table, isGuestMode), this).wrapFlow().collectLatest {
        when (it) {
            is Result.Success -> {
                errorMessage.j("putDeliveryAddresses")
            }
            is Result.Error -> {
                // Code "3020" is not reported as an error: the submitted table becomes
                // selectedAddress. Every other code goes to handleError.
                when (it.code) {
                    "3020" -> selectedAddress.j(table)
                    else -> handleError(it, "putDeliveryAddresses")
                }
            }
        }
    }
}
