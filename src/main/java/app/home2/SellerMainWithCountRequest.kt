/*
 * Runs the first seller request, which also returns a total count. On success it updates both the
 * total count and the store ranking list through updater objects built from the response data,
 * then reports whether a full page arrived. On error it updates the count with ConstantFunction(3)
 * and forwards the error to the view model.
 */
package app.home2

import app.delivery.ConstantFunction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import app.model.Result
import brandi.response.SellerListDataWithTotalCount

/**
 * Fetches the seller list together with the total count in a single call.
 */
class SellerMainWithCountRequest(
    private val viewModel: MainHomeViewModel,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val response = viewModel.shopApi.fetchFirstV2102(MainHomeViewModel.createQueryParams(viewModel))
        viewModel.filteredFlow(response)
            .collectLatest { result ->
                val state = viewModel.initialState
                when (result) {
                    is Result.Success<*> -> {
                        // This is null when the payload is not SellerListDataWithTotalCount, and
                        // both updaters receive it even then.
                        val data = (result.data as? SellerListDataWithTotalCount)?.data
                        viewModel.updateState(state.totalCount, TotalCountUpdater(data))
                        viewModel.updateState(state.storeRankList, SellerListUpdater(data))
                        // A full page of 30 means more sellers may follow.
                        var isFull = false
                        if (data != null) {
                            val sellers = data.sellers
                            // Example: exactly 30 sellers gives true; 31, 12 or a null list gives
                            // false.
                            if (sellers != null && sellers.size == 30) {
                                isFull = true
                            }
                        }
                        viewModel.onVisibilityChanged(isFull)
                    }
                    is Result.Error -> {
                        // The count is updated before the error is handled, so the count state
                        // changes even on failure.
                        viewModel.updateState(state.totalCount, ConstantFunction(3))
                        viewModel.handleServerData(result, null)
                    }
                }
            }
    }
}
