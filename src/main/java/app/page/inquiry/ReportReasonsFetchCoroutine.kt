/*
 * Fetches the report reasons and publishes them as a Triple in productSections, paired with the
 * caller's itemType and itemNo, so an observer gets the reasons and the item they apply to in one
 * value. The flow goes through handleFlowErrors and filteredFlow, and errors go to
 * handleServerData. requestGetReportReasons launches fetch in viewModelScope, so it returns at
 * once and the work is cancelled when the view model is cleared.
 */
package app.page.inquiry

import app.model.Result
import brandi.response.ReviewReportReasonsData
import app.base.ui.BaseViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

internal class ReportReasonsFetchCoroutine(
    private val viewModel: ProductListViewModel,
    private val itemType: String,
    private val itemNo: String
) {
    suspend fun fetch() {
        viewModel.repository.getReportReasons()
            .let { BaseViewModel.handleFlowErrors(it, viewModel) }
            .let { viewModel.filteredFlow(it) }
            .collectLatest { response ->
                when (response) {
                    is Result.Success -> {
                        // The middle slot is null when the body is null, and itemType and itemNo
                        // pass through unchanged.
                        viewModel.productSections.value = Triple(
                            itemType,
                            (response.data as ReviewReportReasonsData?)?.data,
                            itemNo
                        )
                    }

                    is Result.Error -> {
                        viewModel.handleServerData(response, "requestGetReportReasons")
                    }
                }
            }
    }
}

/**
 * Fetches the report reasons for an item; they arrive in productSections together with itemType
 * (the reported item) and itemNo (its writer), see ReportReasonsFetchCoroutine.
 */
fun ProductListViewModel.requestGetReportReasons(itemType: String, itemNo: String) {
    viewModelScope.launch { ReportReasonsFetchCoroutine(this@requestGetReportReasons, itemType, itemNo).fetch() }
}
