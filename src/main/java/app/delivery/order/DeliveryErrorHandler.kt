/*
 * Routes a failed request by its key. The pair's first element is the API result and its second is
 * the key string; a null pair or an unknown key is ignored.
 */
package app.delivery.order

import app.model.Result
import app.util.showFragmentSnackbar
import kr.co.quavorix.brandi_app.app.page.order_delivery_frag.DeliveryChangeListController
import kr.co.quavorix.brandi_app.app.page.order_delivery_frag.DeliveryChangeListFragment

class DeliveryErrorHandler(
    private val fragment: DeliveryChangeListFragment
) : (Pair<*, *>?) -> Unit {

    override fun invoke(data: Pair<*, *>?) {
        data?.let {
            val apiData = data.first
            // For the keys handled here, the first element must be a Result.Error or the cast
            // throws. Delete and put failures close the progress and show the error message in a
            // snackbar.
            when (data.second as String?) {
                "deleteDeliveryAddresses",
                "putDeliveryAddresses",
                -> {
                    fragment.activity?.dismissProgress()
                    fragment.showFragmentSnackbar(
                        message = (apiData as Result.Error).message,
                    )
                }
                "getDeliveryAddress" -> {
                    val controller = fragment.controller as DeliveryChangeListController
                    controller.setErrorData(apiData as Result.Error)
                }
                else -> {
                    // intentionally empty
                }
            }
        }
    }
}
