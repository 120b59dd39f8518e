package cart

import app.model.Result
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import app.listing.query.SearchQueryBuilder
import recommendstate.RecommendListUpdate

class EmptyCartProductLoader(
    val viewModel: CartViewModel,
    val requestParams: SearchQueryBuilder,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val endPoint = requestParams.params

        // Logged-in users get the member product list. Both calls take the same parameter map.
        val endFun = if (viewModel.isLoggedIn()) {
            viewModel.repositoryProvider.getMemberProductList(endPoint)
        } else {
            viewModel.repositoryProvider.getProductList(endPoint)
        }
        viewModel.wrapFlow(endFun).collectLatest(EmptyCartProductHandler(viewModel)::handle)
    }

    class EmptyCartProductHandler(val viewModel: CartViewModel) {
        suspend fun handle(value: Result) {
            when (value) {
                is Result.Error -> {
                    // Loading is cleared on both outcomes. A failure leaves the recommended list
                    // unchanged.
                    viewModel.setLoading(false)
                }
                is Result.Success -> {
                    // The list is updated before loading is cleared.
                    viewModel.updateList(viewModel.stateFlow.emptyCartProductList, RecommendListUpdate(4, value))
                    viewModel.setLoading(false)
                }
            }
        }
    }
}
