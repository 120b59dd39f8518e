/*
 * Loads payment methods from the delivery API and publishes the response's data to the payment
 * methods LiveData, hiding loading on success.
 */
package app.order2

import app.model.Result
import brandi.response.FastPayMethodResponse
import kotlinx.coroutines.flow.collectLatest
import kr.co.quavorix.brandi_app.app.page.order_frag.OrderViewModel

suspend fun OrderViewModel.fetchPaymentMethods() {
    deliveryApi.getPaymentMethods().catchFlow().filteredFlow().collectLatest {
        if (it is Result.Success<*>) {
            showLoading(false)
            paymentMethodsLiveData.value = (it.data as FastPayMethodResponse?)?.data
        } else if (it is Result.Error) {
            // Errors go to handleError, tagged with the call name.
            handleError(it, "getPaymentMethods")
        }
    }
}
