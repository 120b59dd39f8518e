package cart

import app.model.Result
import brandi.response.AlarmCountResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kr.co.quavorix.design_system.domain.brandi.model.request.CartBodyList

/**
 * Adds the products of cartBodyList to a member's cart (POST cart). On success the returned count
 * is published and the cart is reloaded, as the guest branch of addCart does after its upserts.
 */
class RequestAddCartJob(
    private val cartBodyList: CartBodyList,
    private val viewModel: CartViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val response = viewModel.deliveryApi.postCart(cartBodyList) as Flow<Any?>
        with(viewModel) { response.systemError() }
            .collectLatest { result ->
                when (result) {
                    is Result.Success<*> -> {
                        val countResponse = result.data as AlarmCountResponse?
                        countResponse?.data?.let { viewModel.updateCartCount(it.cartCount) }
                        viewModel.fetchCartItems(true)
                    }

                    is Result.Error -> viewModel.sendEffect(CartEvent.ToastEvent(result.getMessage()))
                }
            }
    }
}
