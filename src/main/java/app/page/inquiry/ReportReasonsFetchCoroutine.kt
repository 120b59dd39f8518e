package app.page.inquiry

import app.model.Result
import app.base.ui.BaseViewModel
import kotlinx.coroutines.flow.collectLatest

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
                        // The item type and number travel with the reasons, so whoever observes
                        // this knows which item the reasons are for.
                        viewModel.productSections.value = Triple(
                            itemType,
                            response.data?.data,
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
