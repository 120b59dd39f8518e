/*
 * Deletes the given trash ids through the repository and mirrors a successful deletion in the
 * screen's two local lists. The repository flow is wrapped by handleFlowErrors and then
 * filteredFlow, and collectLatest cancels handling of an older result when a newer one arrives.
 * Errors go to handleServerData.
 */
package app.product.compose

import app.base.ui.BaseMviViewModel
import app.base.ui.BaseViewModel
import app.model.Result
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

suspend fun CoroutineScope.requestDeleteTrashCoroutine(list: List<Int>, viewModel: TrashViewModel, clearAll: Boolean) {
    viewModel.filteredFlow(
        BaseViewModel.handleFlowErrors(viewModel.repository.deleteBookmarksTrash(list), viewModel)
    ).collectLatest { result ->
        val uiState = viewModel.uiState
        when (result) {
            is Result.Success -> {
                // With clearAll, both lists are emptied whatever ids were sent.
                if (clearAll) {
                    with(viewModel) { uiState.totalIdList.clearItems() }
                    with(viewModel) { uiState.productList.clearItems() }
                } else {
                    // Only the single id returned by list.singleOrNull() is removed locally; a null
                    // result leaves both lists unchanged.
                    list.singleOrNull()?.let { id ->
                        with(viewModel) { uiState.totalIdList.removeItem(id.toString()) }
                        // The product list holds beans, not ids, so the bean is found by comparing
                        // its string id with the deleted id; no match removes nothing.
                        uiState.productList.snapshotFor(viewModel)
                            .find { it.id == id.toString() }
                            ?.let { item ->
                                with(viewModel) { uiState.productList.removeItem(item) }
                            }
                    }
                }
            }
            is Result.Error -> viewModel.handleServerData(result, null)
        }
    }
}
