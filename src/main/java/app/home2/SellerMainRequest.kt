/*
 * Loads another seller page through the view model's shop API and combines it with the stored
 * store ranking list. It then reports whether more pages may exist. Errors go to the view model's
 * server-data handler.
 */
package app.home2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import app.model.Result
import brandi.response.SellerListData
import listutil.ListOps

/**
 * Fetches the next page of sellers and appends it to the store ranking list.
 */
class SellerMainRequest(
    private val viewModel: MainHomeViewModel,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val response = viewModel.shopApi.fetchVersion2102(MainHomeViewModel.createQueryParams(viewModel))
        viewModel.filteredFlow(response)
            .collectLatest { result ->
                val state = viewModel.initialState
                // collectLatest cancels a still-running block when a newer result arrives.
                when (result) {
                    is Result.Success<*> -> {
                        val sellers = (result.data as? SellerListData)?.data
                        // Wrapping sellers in a one-element array and checking it for null acts as
                        // a null check; without seller data, the ranking list is left as it is.
                        if (!arrayOf<Any?>(sellers).contains(null)) {
                            // The merge reads the list's current value through the view model, so
                            // the new page is combined with what is already stored.
                            val merged = ListOps.merge(state.storeRankList.current(viewModel), sellers!!)
                            viewModel.updateState(state.storeRankList) { merged }
                        }
                        // A full page of 30 means more sellers may follow.
                        var isFull = true
                        val data = result.data as? SellerListData
                        val list = data?.data
                        // Example: 30 sellers gives true; 29 sellers, a null list or a payload of
                        // another type gives false.
                        if (data == null || list == null || list.size != 30) {
                            isFull = false
                        }
                        // Called on every success, even when the ranking list was not updated.
                        viewModel.onVisibilityChanged(isFull)
                    }
                    is Result.Error -> viewModel.handleServerData(result, null)
                }
            }
    }
}
