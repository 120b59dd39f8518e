/*
 * On a successful checkout result, refreshes the related counts and meta and then posts the
 * checkout data. Errors go to handleError tagged getCheckoutComplete.
 */
package app.paymentcomplete

import androidx.lifecycle.viewModelScope
import app.model.Result
import brandi.response.CheckOutCompleteData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

suspend fun PaymentCompleteViewModel.getCheckoutCompleteAction(checkoutId: String) {
    (repository.fetchCouponList(checkoutId) as Flow<Result<CheckOutCompleteData>>).catchFlow().filteredFlow().collectLatest { result ->
        when (result) {
            is Result.Success -> {
                // Each logged-in request is launched in viewModelScope, so they run concurrently
                // and are not cancelled when collectLatest moves on to a newer result.
                if (isLoggedIn()) {
                    viewModelScope.launch {
                        getUsersSelfMeta()
                    }
                }

                if (isLoggedIn()) {
                    viewModelScope.launch {
                        getCartCountAction()
                    }
                } else {
                    // Guests get the local guest cart count instead of a network request.
                    pointsLiveData.postValue(session.database.guestCartDao.count)
                }

                if (isLoggedIn()) {
                    viewModelScope.launch {
                        getPoint()
                    }
                }

                if (isLoggedIn()) {
                    viewModelScope.launch {
                        getCouponsCountAction()
                    }
                } else {
                    // Guests get zero in mileageLiveData, which getCouponsCountAction fills for
                    // logged-in users.
                    mileageLiveData.postValue(0)
                }

                // Posted without waiting for the launched requests; nothing is posted if data is
                // null or another type.
                (result.data as? CheckOutCompleteData)?.let { checkoutLiveData.postValue(it) }
            }
            is Result.Error -> {
                handleError(result, "getCheckoutComplete")
            }
        }
    }
}
