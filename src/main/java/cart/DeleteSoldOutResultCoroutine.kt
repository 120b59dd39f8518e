/*
 * Handles results of the sold-out delete. On success it refreshes the cart and count, tracks the
 * count and how many items were deleted, and reloads the items. On error it shows a toast.
 */
package cart

import androidx.lifecycle.viewModelScope
import brandi.response.AlarmCountResponse
import app.model.Result
import brandi.response.ProductPage

class DeleteSoldOutResultCoroutine(
    private val viewModel: CartViewModel,
    private val soldOutItems: List<ProductPage.CartData.CartProductGroup.CartSimpleProduct>,
) : suspend (Any?) -> Unit {
    override suspend fun invoke(result: Any?) {
        when (result) {
            is Result.Success<*> -> {
                // A null payload or a missing count becomes 0 before it reaches the view model and
                // the tracker.
                val cartCount = (result.data as AlarmCountResponse?)?.cartCount?.count ?: 0
                // The fetch runs in viewModelScope, so it is not cancelled along with this
                // collector.
                viewModel.fetchCartCount(viewModel.viewModelScope)
                viewModel.refreshCart()
                viewModel.updateCartCount(cartCount)
                viewModel.cartTracker().trackCartCount(cartCount)
                // For example, deleting four sold-out products reports 4.
                soldOutItems.size.apply {
                    viewModel.cartTracker().trackDeleteCart(this)
                }
                viewModel.fetchCartItems(true)
            }
            is Result.Error -> {
                viewModel.sendEffect(CartEvent.ToastEvent(result.getMessage()))
                // The items are reloaded on error only for code 7046; other errors only show the
                // toast.
                if (result.code == "7046") {
                    viewModel.fetchCartItems(true)
                }
            }
        }
    }
}
