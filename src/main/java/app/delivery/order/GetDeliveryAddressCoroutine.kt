package app.delivery.order

import androidx.lifecycle.LiveData
import app.model.Result
import kotlinx.coroutines.flow.collectLatest

suspend fun DeliveryChangeListViewModel.getDeliveryAddressCoroutine() {
    // isGuestMode goes to the repository. Only success clears loading and hands the data to
    // deliveryInfo.
    repository.getDeliveryAddress(isGuestMode).catchFlow().wrapFlow().collectLatest {
        when (it) {
            is Result.Success -> {
                (deliveryInfo as LiveData).j(it.data)
                setLoading(false)
            }

            is Result.Error -> {
                handleError(it, "getDeliveryAddress")
            }
        }
    }
}
