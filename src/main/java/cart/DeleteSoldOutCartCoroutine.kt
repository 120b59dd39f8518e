package cart

import app.listing.query.SearchQueryBuilder
import kotlinx.coroutines.flow.collectLatest

/**
 * Coroutine to delete sold out cart products
 */
class DeleteSoldOutCartCoroutine(
    private val viewModel: CartViewModel,
    private val soldOutItems: ArrayList<Any?>,
    private val request: SearchQueryBuilder,
) {
    /**
     * Sends the sold-out products with isSoldout = true. The result flow is collected with
     * collectLatest, so only the newest emission is fully handled.
     */
    suspend fun run() {
        val response =
            viewModel.cartApi
                .deleteCart(
                    data = soldOutItems,
                    isSoldout = true,
                    body = request.params,
                )
        viewModel
            .asResultFlow(viewModel.asLoadingFlow(response))
            .collectLatest(
                DeleteSoldOutResultCoroutine(
                    viewModel,
                    soldOutItems,
                ),
            )
    }
}
