/*
 * Collects the coupon count flow and posts each successful count to mileageLiveData, reading it
 * from the response's cartCount field.
 */
package app.paymentcomplete

import app.model.Result
import brandi.response.AlarmCountResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

suspend fun PaymentCompleteViewModel.getCouponsCountAction() {
    (repository.getCouponCount() as Flow<Result<AlarmCountResponse>>).catchFlow().filteredFlow().collectLatest { result ->
        when (result) {
            is Result.Success -> {
                // Null data or a null cartCount posts nothing, and error results are ignored, so
                // the last posted value stays.
                result.data?.let { data ->
                    data.cartCount?.let { response ->
                        mileageLiveData.postValue(response.count)
                        checkNotNull(tracker)
                    }
                }
            }
            is Result.Error -> {
            }
        }
    }
}
