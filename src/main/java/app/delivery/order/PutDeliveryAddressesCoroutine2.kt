/*
 * Sends the guest delivery address to the view model's repository and reacts to each value of the
 * flow that `filteredFlow` builds from the result. A success value is posted to the view model's
 * `validation` LiveData as `GuestDeliveryAddressesData`. An error is handed to `handleError`,
 * tagged "putDeliveryAddresses". The function suspends until that flow completes.
 */
package app.delivery.order

import androidx.lifecycle.MutableLiveData
import app.model.Result
import brandi.response.DeliveryAddressesData
import brandi.response.GuestDeliveryAddressesData
import kr.co.quavorix.design_system.domain.brandi.model.database.table.GuestDeliveryAddressesDataTable

/**
 * 배송지 저장 요청 후 결과를 수집해 반영
 */
class PutDeliveryAddressesCoroutine2(
    private val viewModel: DeliveryWriteViewModel,
    private val deliveryAddresses: GuestDeliveryAddressesDataTable
) {
    suspend fun putDeliveryAddresses() {
        val result = viewModel.repository.updateGuestDeliveryAddress(deliveryAddresses, viewModel.isGuestMode)
        // Any other `Result` subtype falls through the `when` without effect.
        viewModel.filteredFlow(result).collect {
            when (it) {
                is Result.Success<*> -> {
                    (viewModel.validation as MutableLiveData).postValue(it.data as GuestDeliveryAddressesData?)
                }
                is Result.Error -> {
                    viewModel.handleError(it, "putDeliveryAddresses")
                }
            }
        }
    }
}
