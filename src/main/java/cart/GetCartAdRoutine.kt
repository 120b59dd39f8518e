package cart

import app.model.Result
import kotlinx.coroutines.flow.collectLatest
class GetCartAdRoutine(private val viewModel: CartViewModel) {

    /*****************************************************************************
     * 장바구니 광고 상품
     *****************************************************************************/

    suspend operator fun invoke() = viewModel.filteredFlow(
        flow = viewModel.dataSource.getCartAd()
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
