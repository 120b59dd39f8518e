package cart

import app.model.Result
import brandi.response.ProductPage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

/**
 * Loads a member's cart from the server (GET cart). The repository adds the version and device
 * type, so no query parameters are sent from here.
 */
class CartMemberLoadCoroutine(
    private val viewModel: CartViewModel,
    private val isForce: Boolean,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val response = viewModel.deliveryApi.getCart(HashMap<String, String>()) as Flow<Any?>
        with(viewModel) { response.systemError() }
            .collectLatest { result -> onCartResult(viewModel, result, isForce) }
    }
}

/**
 * Shared by the member and guest loads. A first load shows a failure as a page error; a forced
 * reload, after an edit or deletion, keeps the rows on screen and only shows a toast.
 */
internal fun onCartResult(viewModel: CartViewModel, result: Any?, isForce: Boolean) {
    when (result) {
        is Result.Success<*> -> viewModel.onCartLoaded(result.data as ProductPage)
        is Result.Error -> {
            viewModel.onVisibilityChanged(false)
            if (isForce) {
                viewModel.sendEffect(CartEvent.ToastEvent(result.getMessage()))
            } else {
                viewModel.handleServerData(result, result.getMessage())
            }
        }
    }
}
