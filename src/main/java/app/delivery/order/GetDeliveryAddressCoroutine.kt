package app.delivery.order

import androidx.lifecycle.p0_2
import app.model.Result
import kotlinx.coroutines.flow.collectLatest

suspend fun DeliveryChangeListViewModel.getDeliveryAddressCoroutine() {
    // isGuestMode goes to the repository. Only success clears loading and hands the data to
    // deliveryInfo.
    repository.getDeliveryAddress(isGuestMode).catchFlow().wrapFlow().collectLatest {
        when (it) {
            is Result.Success -> {
                (deliveryInfo as p0_2).j(it.data)
                setLoading(false)
            }

            is Result.Error -> {
                handleError(it, "getDeliveryAddress")
            }
        }
    }
}
