/*
 * Loads the seller list by requesting data and wrapping the resulting flow in catchFlow, then
 * filteredFlow. It collects that flow with LoadDataCollector.
 */
package app.zenvatra

import app.model.Result
import brandi.response.PbSellerListData
import kotlinx.coroutines.flow.FlowCollector

class LoadDataSuspendLambda(private val viewModel: EditorViewModel) {
    suspend fun loadData() {
        val repository = viewModel.args
        viewModel.getState<SellerListState>().sellerList.get(viewModel).size
        // The member's payback store bookmarks (PayBackRepositoryImpl.requestNoArgs).
        val server = repository.requestNoArgs()
        val collector = LoadDataCollector(viewModel)
        viewModel.filteredFlow(viewModel.catchFlow(server)).collect(collector)
    }

    private class LoadDataCollector(private val viewModel: EditorViewModel) : FlowCollector<Any?> {
        override suspend fun emit(value: Any?) {
            // A value that is not a Result throws a ClassCastException here. A Result that is
            // neither Success nor Error passes through with no effect.
            when (val result = value as Result<*>) {
                is Result.Success<*> -> {
                    // Null data, or a null inner list, becomes an empty list. The items are still
                    // appended and visibility is still switched off.
                    val data = (result.data as PbSellerListData?)?.data ?: emptyList()
                    with(viewModel) { getState<SellerListState>().sellerList.addAllItems(data) }
                    viewModel.onVisibilityChanged(false)
                }
                is Result.Error -> viewModel.handleServerData(result, null)
            }
        }
    }
}
