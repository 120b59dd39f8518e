/*
 * Loads the cart ad products and writes them into the view model's cartRecommendHeaderList.
 */
package cart

import app.model.Result
import brandi.response.ProductListData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
class GetCartAdRoutine(private val viewModel: CartViewModel) : suspend (CoroutineScope) -> Unit {

    /*****************************************************************************
     * 장바구니 광고 상품
     *****************************************************************************/

    override suspend fun invoke(scope: CoroutineScope) = viewModel.filteredFlow(
        flow = viewModel.repositoryProvider.fetchDeliveries() as Flow<Any?>
    ).collectLatest { result ->
        when (result) {
            is Result.Success<*> -> {
                // Only success replaces the ad list (GET cart/ad). An error leaves the current list
                // unchanged.
                viewModel.updateList(
                    viewModel.stateFlow.cartRecommendHeaderList
                ) { (result.data as ProductListData).data }
            }

            is Result.Error -> {}
        }
    }
}
