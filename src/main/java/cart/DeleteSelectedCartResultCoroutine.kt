/*
 * Handles each result of the selected-items delete flow. On success it updates and tracks the new
 * cart count, refreshes the cart and reloads its items. On error it shows the message as a toast.
 */
package cart

import androidx.lifecycle.viewModelScope
import brandi.response.AlarmCountResponse
import brandi.response.ProductPage
import app.model.Result

class DeleteSelectedCartResultCoroutine(
    private val viewModel: CartViewModel,
    private val selectedItems: List<ProductPage.CartData.CartProductGroup.CartSimpleProduct>,
    private val checkedAll: Boolean,
) : suspend (Any?) -> Unit {
    override suspend fun invoke(result: Any?) {
        // Results that are neither Success nor Error are ignored.
        when (result) {
            is Result.Success<*> -> {
                // Null data or a missing count gives 0, so the count update and the tracker
                // receive 0. Data of any other type throws ClassCastException.
                val cartCount = (result.data as AlarmCountResponse?)?.cartCount?.count ?: 0
                // The count is fetched in viewModelScope, so the fetch outlives this collector.
                viewModel.fetchCartCount(viewModel.viewModelScope)
                viewModel.refreshCart()
                viewModel.updateCartCount(cartCount)
                viewModel.cartTracker().trackCartCount(cartCount)
                // The tracker receives the number of deleted items, e.g. 3 when three products
                // were selected.
                selectedItems.size.apply {
                    viewModel.cartTracker().trackDeleteCart(this)
                }
                viewModel.fetchCartItems(true)
            }
            is Result.Error -> {
                viewModel.sendEffect(CartEvent.ToastEvent(result.getMessage()))
                // Only error code 7046 also reloads the cart items after the toast.
                if (result.code == "7046") {
                    viewModel.fetchCartItems(true)
                }
            }
        }
    }
}
