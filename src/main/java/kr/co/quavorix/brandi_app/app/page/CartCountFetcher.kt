/*
 * Fetches the cart count from the view model's delivery API and posts it back to the view model as
 * a cart-count event. fetch builds a new handler for each Result the flow emits. The handler posts
 * only a success that carries inner data, and it ignores errors.
 */
package kr.co.quavorix.brandi_app.app.page

import app.model.Result
import kotlinx.coroutines.flow.collectLatest
import brandi.response.AlarmCountResponse

internal class CartCountFetcher(private val viewModel: MainViewModel) {
    suspend fun fetch() {
        viewModel.deliveryApi.getCartCount().collectLatest { CartCountResultHandler(viewModel).handle(it as Result<*>) }
    }

    class CartCountResultHandler(private val viewModel: MainViewModel) {
        suspend fun handle(it: Result<*>) {
            when (it) {
                is Result.Success<*> -> {
                    // The cast is unchecked: null data becomes null and nothing is posted, while
                    // data of another type throws ClassCastException.
                    val response = it.data as AlarmCountResponse?
                    if (response?.data != null) {
                        val cartCount = response.data.cartCount
                        viewModel.postEvent(PageEvent.CountEvent.CartCount(cartCount))
                        viewModel.paybackComponent
                    }
                }
                is Result.Error -> {
                }
            }

        }

    }
}
