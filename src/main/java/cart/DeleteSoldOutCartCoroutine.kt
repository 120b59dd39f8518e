/*
 * Deletes the sold-out cart products through the same delivery API call as the selected-items
 * path, with the flag set to true. Each emitted result goes to DeleteSoldOutResultCoroutine. The
 * class is a suspend function of a CoroutineScope so it can be launched directly.
 */
package cart

import app.listing.query.SearchQueryBuilder
import brandi.response.ProductPage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

/**
 * Coroutine to delete sold out cart products
 */
class DeleteSoldOutCartCoroutine(
    private val viewModel: CartViewModel,
    private val soldOutItems: List<ProductPage.CartData.CartProductGroup.CartSimpleProduct>,
    private val request: SearchQueryBuilder,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The runtime cast to HashMap throws ClassCastException if params is another map type.
        @Suppress("UNCHECKED_CAST")
        val response =
            viewModel.deliveryApi
                .deleteCart(
                    soldOutItems,
                    true,
                    request.params as HashMap<String, String>,
                ) as Flow<Any?>
        // Newer emissions cancel an unfinished handler, because collection uses collectLatest.
        with(viewModel) { response.catchFlow().systemError() }
            .collectLatest(
                DeleteSoldOutResultCoroutine(
                    viewModel,
                    soldOutItems,
                ),
            )
    }
}
