/*
 * Collects the order-complete ad flow and posts the inner data list to adListLiveData.
 */
package app.paymentcomplete

import app.model.Result
import brandi.response.OrderCompleteAdData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

suspend fun PaymentCompleteViewModel.getOrderCompleteAdAction() {
    (repository.fetchDeliveryStatus() as Flow<Result<OrderCompleteAdData>>).catchFlow().filteredFlow().collectLatest { result ->
        when (result) {
            is Result.Success -> {
                adListLiveData.postValue(result.data?.data)
            }
            is Result.Error -> {
                // Errors post null, and so does a success with null data, so observers must accept
                // a null list.
                adListLiveData.postValue(null)
            }
        }
    }
}
