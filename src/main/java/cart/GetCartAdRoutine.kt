package cart

import app.model.Result
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
class GetCartAdRoutine(private val viewModel: CartViewModel) : suspend (CoroutineScope) -> Unit {

    /*****************************************************************************
     * 장바구니 광고 상품
     *****************************************************************************/

    override suspend fun invoke(scope: CoroutineScope) = viewModel.filteredFlow(
        flow = viewModel.repositoryProvider.getCartAd()
    ).collectLatest { result ->
        when (result) {
            is Result.Success -> {
                // Only success replaces the ad list, with the more button hidden. An error leaves
                // the current list unchanged.
                viewModel.updateList(
                    viewModel.flows.cartAdProducts
                ) { AdProduct(isGoneMoreButton = true, data = result.data) }
            }

            is Result.Error -> {}
        }
    }
}
