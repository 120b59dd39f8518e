/*
 * Loads point data from the delivery API into the point LiveData and notifies listeners. When
 * called from the React path, it may also reload payment methods and report errors.
 */
package app.order2

import androidx.lifecycle.viewModelScope
import app.model.Result
import brandi.response.PointData
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kr.co.quavorix.brandi_app.app.page.order_frag.OrderViewModel

suspend fun OrderViewModel.fetchPoint(isFromReact: Boolean) {
    deliveryApi.getPointNoFilter().catchFlow().filteredFlow().collectLatest {
        if (it is Result.Success<*>) {
            showLoading(false)
            val point = (it.data as PointData?) ?: return@collectLatest
            // A response whose inner data is null is dropped, so the previous point value stays in
            // place.
            point.data ?: return@collectLatest
            pointLiveData.value = point
            notifyChanged()
            if (isFromReact) {
                // Reload payment methods only when a fast pay option exists and is disabled
                val shouldFetchPaymentMethods = orderSheet.value?.optionFlags
                    ?.find { option -> option.code == "fastpay" }
                    ?.let { option -> option.hidden } ?: false
                if (shouldFetchPaymentMethods) {
                    // Launched in its own coroutine so this collector does not wait on the payment
                    // method flow.
                    viewModelScope.launch { fetchPaymentMethods() }
                }
            }
        } else if (it is Result.Error) {
            // Errors from other callers are ignored.
            if (isFromReact) {
                handleError(it, "getPoint")
            }
        }
    }
}
