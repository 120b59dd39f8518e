/*
 * Runs fetchAll's flow through the view model's filteredFlow and handles each result. A Success is
 * written into the view model's banners list, and an Error changes nothing.
 */
package app.compose.callbacks

import app.compose.filter.ConfigSectionLambda
import app.model.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DataLoader(
    private val viewModel: PayBackMainStoreListViewModel,
) {
    suspend fun load() {
        val flow = viewModel.repository.fetchAll() as Flow<Result<*>>
        viewModel.filteredFlow(flow).collect(
            DataLoadCollector(viewModel)
        )
    }

    private class DataLoadCollector(
        private val viewModel: PayBackMainStoreListViewModel
    ) : FlowCollector<Result<*>> {
        override suspend fun emit(value: Result<*>) {
            when (value) {
                is Result.Error -> {}
                is Result.Success -> {
                    // The success result travels inside ConfigSectionLambda, which updateList
                    // applies to the current banners list.
                    viewModel.updateList(
                        viewModel.bindings.banners,
                        ConfigSectionLambda(1, value),
                    )
                }
            }
        }
    }
}
