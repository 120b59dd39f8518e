package cart

import androidx.lifecycle.viewModelScope
import app.model.CartResponse
import brandi.response.ProductPage
import app.model.Result
import app.tracking.ProductTracker

/**
 * Handles the result of deleting selected cart products. Success refreshes the cart and its count;
 * an error shows a toast.
 */
class DeleteSelectedCartResultCoroutine(
    private val viewModel: CartViewModel,
    private val selectedItems: List<ProductPage.CartData.CartProductGroup.CartSimpleProduct>,
    private val checkedAll: Boolean,
) : suspend (Result<CartResponse>) -> Unit {
    override suspend fun invoke(result: Result<CartResponse>) {
        when (result) {
            is Result.Success -> {
                // A missing response body or count is treated as an empty cart, count 0.
                val cartCount = result.data?.cartCount?.count ?: 0
                // The count is fetched in viewModelScope, so the fetch outlives this collector.
                viewModel.fetchCartCount(viewModel.viewModelScope)
                viewModel.refreshCart()
                viewModel.updateCartCount(cartCount)
                viewModel.analyticsTracker()
                selectedItems.size.apply {
                    viewModel.analyticsTracker()
                }
                viewModel.fetchCartItems(true)

                if (checkedAll) {
                    ProductTracker()
                } else {
                    ProductTracker()
                }
            }
            is Result.Error -> {
                // Every error shows its message as a toast.
                viewModel.sendEffect(CartEvent.ToastEvent(result.errorMessage()))
                // Only error code "7046" also reloads the cart; other errors leave it as it is.
                if (result.code == "7046") {
                    viewModel.fetchCartItems(true)
                }
            }
        }
    }
}
