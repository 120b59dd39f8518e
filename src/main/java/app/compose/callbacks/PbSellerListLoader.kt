/*
 * Fetches the unfiltered seller list, passing the view model's pageSize as the second request
 * argument, and writes the result into the view model's state. A Success updates totalCount and
 * originalSellerList and then rebuilds the screen list. An Error either stores a maintenance
 * response or goes to handleServerData. Both outcomes end with onVisibilityChanged(false).
 */
package app.compose.callbacks

import app.model.Result
import app.model.dto.MaintenanceResponse
import brandi.response.PbSellerInfoMainData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PbSellerListLoader(
    private val viewModel: PayBackMainStoreListViewModel,
    private val refresh: Boolean,
) {
    suspend fun load() {
        // PBSellerList API is performed below.
        val flow = viewModel.repository.requestByStringIntStrings(
            null, viewModel.pageSize, null, null,
        ) as Flow<Result<PbSellerInfoMainData>>
        // When refresh is true, as in onLoad's fetchStores(true), the flow is wrapped in catchFlow
        // before it reaches filteredFlow; otherwise it goes straight to filteredFlow.
        viewModel.filteredFlow(if (refresh) viewModel.catchFlow(flow) else flow).collect(
            PbSellerListCollector(viewModel)
        )
    }

    private class PbSellerListCollector(
        private val viewModel: PayBackMainStoreListViewModel
    ) : FlowCollector<Result<PbSellerInfoMainData>> {
        override suspend fun emit(value: Result<PbSellerInfoMainData>) {
            val bindings = viewModel.bindings

            when (value) {
                is Result.Error -> {
                    // The code is compared as a string. With this code the data is stored only
                    // when it is a MaintenanceResponse, and handleServerData is not called.
                    if (value.code == "521") {
                        if (value.data is MaintenanceResponse) {
                            viewModel.updateState(
                                bindings.maintenanceResponse) { value.data as MaintenanceResponse }
                        }
                    } else {
                        viewModel.handleServerData(value, null)
                    }
                    viewModel.onVisibilityChanged(false)
                }
                is Result.Success -> {
                    // Either level may be null; StateListMapper then returns an empty list.
                    val dataBean = value.data?.data
                    viewModel.updateState(
                        bindings.totalCount,
                        NullableIntMapper(dataBean)
                    )
                    viewModel.updateList(
                        bindings.originalSellerList,
                        StateListMapper(dataBean)
                    )
                    // Runs only after totalCount and originalSellerList hold the new data.
                    viewModel.updateSearchResult()
                    viewModel.onVisibilityChanged(false)
                }
            }
        }
    }
}
