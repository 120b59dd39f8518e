/*
 * Sends a delete request for the selected cart products and passes each result the request flow
 * emits to DeleteSelectedCartResultCoroutine, together with the same items and the checkedAll
 * flag. The class is itself a suspend function of a CoroutineScope, so a caller can launch it
 * directly.
 */
package cart

import app.listing.query.SearchQueryBuilder
import brandi.response.ProductPage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

/**
 * Coroutine to delete selected cart products
 */
class DeleteSelectedCartCoroutine(
    private val viewModel: CartViewModel,
    private val selectedItems: List<ProductPage.CartData.CartProductGroup.CartSimpleProduct>,
    private val request: SearchQueryBuilder,
    private val checkedAll: Boolean,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The flow and the params map are cast at runtime; a params object that is not a HashMap
        // throws ClassCastException. The second argument is false here, where the sold-out path
        // passes true.
        @Suppress("UNCHECKED_CAST")
        val response =
            viewModel.deliveryApi
                .deleteCart(
                    selectedItems,
                    false,
                    request.params as HashMap<String, String>,
                ) as Flow<Any?>
        // catchFlow and systemError are extensions in the view model's scope, hence the with
        // block. With collectLatest, a newer emission cancels a result handler that is still
        // running.
        with(viewModel) { response.catchFlow().systemError() }
            .collectLatest(
                DeleteSelectedCartResultCoroutine(
                    viewModel,
                    selectedItems,
                    checkedAll,
                ),
            )
    }
}
