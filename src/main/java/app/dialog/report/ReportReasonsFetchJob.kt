/*
 * Loads report reasons as a suspend job run in a coroutine scope. The repository flow passes
 * through the view model's filter and catch steps. Errors go to handleServerData tagged
 * getReportReasons, and a success stores the reason list in items and calls
 * onVisibilityChanged(false).
 */
package app.dialog.report

import app.model.Result

import brandi.response.ReviewReportReasonsData

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

internal class ReportReasonsFetchJob(private val viewModel: ProductListViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = run()


    suspend fun run() {
        val flow =
            viewModel.repository.getReportReasons()
                .let { viewModel.filteredFlow(it) }
                .let(viewModel::catchFlow)

        // collectLatest cancels handling of an earlier result when a newer one arrives.
        flow.collectLatest { result ->
            when (result) {
                is Result.Error -> viewModel.handleServerData(result, "getReportReasons")
                is Result.Success -> {
                    val resp = result.data as ReviewReportReasonsData?
                    viewModel.items.value = resp?.data
                    viewModel.onVisibilityChanged(false)
                }
            }
        }
    }
}
