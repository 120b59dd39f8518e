package app.paymentcomplete

import app.model.Result
import kotlinx.coroutines.flow.collectLatest

suspend fun PaymentCompleteViewModel.getCouponsCountAction() {
    repository.getCouponsCount().catchFlow().filteredFlow().collectLatest { result ->
        when (result) {
            is Result.Success -> {
                // The amount is posted only when data and cartCount are both non-null, and errors
                // are ignored. checkNotNull throws if tracker is null.
                result.data?.let { data ->
                    data.cartCount?.let { response ->
                        mileageLiveData.postValue(response.amount)
                        checkNotNull(tracker)
                    }
                }
            }
            is Result.Error -> {
            }
        }
    }
}
