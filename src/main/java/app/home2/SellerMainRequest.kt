package app.home2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import network.NetworkResult
import util.mergeLists
import app.base.ui.uiState

/**
 * Fetches the next page of sellers and appends it to the store ranking list.
 */
class SellerMainRequest(
    private val viewModel: MainHomeViewModel,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val response = viewModel.repository.getSellerMain(viewModel.createQueryParams())
        // collectLatest cancels handling of a result when a newer one arrives.
        viewModel.filteredFlow(viewModel.asResultFlow(response))
            .collectLatest { result ->
                val state = viewModel.uiState
                when (result) {
                    is NetworkResult.Success -> {
                        val sellers = result.data?.sellers
                        // Wrapping sellers in an array and checking for null is a plain null
                        // check, so the !! below cannot throw; a null list leaves storeRankList
                        // untouched.
                        if (!arrayOf<Any?>(sellers).contains(null)) {
                            val merged = mergeLists(state.storeRankList.currentValue(viewModel), sellers!!)
                            viewModel.updateState(state.storeRankList) { merged }
                        }
                        // A full page of 30 means more sellers may follow.
                        var isFull = true
                        val data = result.data
                        val list = data?.sellers
                        // Only exactly 30 keeps isFull true; 29, 31, an empty list or null data
                        // all clear it.
                        if (data == null || list == null || list.size != 30) {
                            isFull = false
                        }
                        viewModel.onVisibilityChanged(isFull)
                    }
                    is NetworkResult.Failure -> viewModel.handleServerData(result, null)
                }
            }
    }
}
