package cart

import app.listing.query.SearchQueryBuilder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

/**
 * Loads a guest's cart (GET cart) for the products kept in guest_cart_product_table_v1. params
 * carries their product-id, product-qty and delivery-code lists, index for index.
 */
class CartGuestLoadCoroutine(
    private val viewModel: CartViewModel,
    private val params: SearchQueryBuilder,
    private val isForce: Boolean,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        @Suppress("UNCHECKED_CAST")
        val query = params.params as HashMap<String, String>
        val response = viewModel.deliveryApi.getCart(query) as Flow<Any?>
        with(viewModel) { response.systemError() }
            .collectLatest { result -> onCartResult(viewModel, result, isForce) }
    }
}
