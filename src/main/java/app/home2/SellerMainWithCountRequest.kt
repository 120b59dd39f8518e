package app.home2

import app.delivery.ConstantFunction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import network.NetworkResult
import app.base.ui.uiState

/**
 * Fetches the seller list together with the total count in a single call.
 */
class SellerMainWithCountRequest(
    private val viewModel: MainHomeViewModel,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val response = viewModel.repository.getSellerMainWithTotalCount(viewModel.createQueryParams())
        // collectLatest cancels handling of a result when a newer one arrives.
        viewModel.filteredFlow(viewModel.asResultFlow(response))
            .collectLatest { result ->
                val state = viewModel.uiState
                when (result) {
                    is NetworkResult.Success -> {
                        val data = result.data?.data
                        // Count and list are both derived from the same data, which may be null.
                        viewModel.updateState(state.totalCount, TotalCountUpdater(data))
                        viewModel.updateState(state.storeRankList, SellerListUpdater(data))
                        // A full page of 30 means more sellers may follow.
                        var isFull = false
                        if (data != null) {
                            val sellers = data.sellers
                            // Only exactly 30 sellers sets isFull; fewer, more or null data leave
                            // it false.
                            if (sellers != null && sellers.size == 30) {
                                isFull = true
                            }
                        }
                        viewModel.onVisibilityChanged(isFull)
                    }
                    is NetworkResult.Failure -> {
                        // The count is set before the error is handled; storeRankList is left as
                        // it was.
                        viewModel.updateState(state.totalCount, ConstantFunction(3))
                        viewModel.handleServerData(result, null)
                    }
                }
            }
    }
}
