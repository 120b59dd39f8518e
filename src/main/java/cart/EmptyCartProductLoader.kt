/*
 * Fetches recommended products for an empty cart. The loader picks the member or guest call by
 * login state, filters it through filteredFlow and collects each value with a handler. The handler
 * clears loading on both success and error, and changes emptyCartProductList only on success.
 */
package cart

import app.model.Result
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import app.listing.query.SearchQueryBuilder
import brandi.response.ProductListData

class EmptyCartProductLoader(
    val viewModel: CartViewModel,
    val requestParams: SearchQueryBuilder,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val endPoint = requestParams.params

        // Login state is checked once per invocation, so a login change during collection does not
        // switch calls.
        val endFun = if (viewModel.isLoggedIn()) {
            viewModel.repositoryProvider.memberSelfRecommend(endPoint)
        } else {
            viewModel.repositoryProvider.guestSelfRecommend(endPoint)
        }
        viewModel.filteredFlow(endFun).collectLatest(EmptyCartProductHandler(viewModel)::handle)
    }

    class EmptyCartProductHandler(val viewModel: CartViewModel) {
        suspend fun handle(value: Any?) {
            when (value) {
                is Result.Error -> {
                    // An error leaves emptyCartProductList as it was.
                    viewModel.setLoading(false)
                }
                is Result.Success<*> -> {
                    // The list is updated before loading is cleared. A missing body keeps the list.
                    viewModel.updateList(viewModel.stateFlow.emptyCartProductList) { (value.data as ProductListData?)?.data ?: it }
                    viewModel.setLoading(false)
                }
            }
        }
    }
}
