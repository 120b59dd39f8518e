/*
 * Submits an item report for the view model's selected id through the repository, passing any
 * error to handleServerData and setting loading to true on success.
 */
package app.dialog.report

import app.model.Result
import app.base.ui.BaseViewModel
import kotlinx.coroutines.flow.collectLatest

internal suspend fun ProductListViewModel.postItemsReport(reportItems: String) {
    catchFlow(
        filteredFlow(
            repository.reportItems(
                selectedId,
                reportItems,
                null
            )
        )
    ).collectLatest { result ->
        when (result) {
            is Result.Error -> handleServerData(result, "postItemsReport")
            is Result.Success -> loading.setValue(true)
        }
    }
}
