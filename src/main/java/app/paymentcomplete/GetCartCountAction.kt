/*
 * Collects the cart count flow after catchFlow and filteredFlow, and posts each successful count
 * to pointsLiveData.
 */
package app.paymentcomplete

import app.model.Result
import brandi.response.AlarmCountResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

suspend fun PaymentCompleteViewModel.getCartCountAction() {
    (repository.getCartCount() as Flow<Result<AlarmCountResponse>>).catchFlow().filteredFlow().collectLatest { result ->
        when (result) {
            is Result.Success -> {
                // Null data or a null count posts nothing, and errors are ignored; collectLatest
                // cancels an unfinished block when a newer result arrives.
                result.data?.let { data ->
                    pointsLiveData.postValue(data.cartCount?.count ?: return@collectLatest)
                    checkNotNull(tracker)
                }
            }
            is Result.Error -> {
            }
        }
    }
}
