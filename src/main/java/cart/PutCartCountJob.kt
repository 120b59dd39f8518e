package cart

import app.model.Result
import brandi.response.ProductPage.CartData.CartProductGroup.CartProduct
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

/**
 * Changes the quantity of one product in a member's cart (PUT cart/{product_id}/count/{count}).
 * Only a successful change is applied to the product, and totals are then recalculated as in the
 * guest branch of updateQuantity. A failure leaves the quantity as it was and shows the message.
 */
class PutCartCountJob(
    private val changedCount: Int,
    private val product: CartProduct,
    private val viewModel: CartViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val response = viewModel.deliveryApi.updateCartCount(product, changedCount) as Flow<Any?>
        with(viewModel) { response.systemError() }
            .collectLatest { result ->
                when (result) {
                    is Result.Success<*> -> {
                        product.sortIndex = changedCount
                        viewModel.recalculateTotals(true)
                    }

                    is Result.Error -> viewModel.sendEffect(CartEvent.ToastEvent(result.getMessage()))
                }
            }
    }
}
