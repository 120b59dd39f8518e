/*
 * Sends a report for an item through the view model's repository, passing the fixed value
 * "inquiry" with the item type and number. On success it posts the response body to notice,
 * removes every product whose user id equals reason, and lowers the counts by the number removed.
 * The flow goes through handleFlowErrors and then filteredFlow before it is collected, and errors
 * go to handleServerData.
 */
package app.page.inquiry

import app.model.Result
import androidx.lifecycle.MutableLiveData
import app.base.ui.BaseViewModel
import kotlinx.coroutines.flow.collectLatest

internal class ItemsReportPostCoroutine(
    private val viewModel: ProductListViewModel,
    private val itemType: String,
    private val itemNo: String?,
    private val reason: String,
) {
    suspend fun fetch() {
        viewModel.repository
            .reportItems(itemType, itemNo, "inquiry")
            .let { BaseViewModel.handleFlowErrors(it, viewModel) }
            .let { viewModel.filteredFlow(it) }
            .collectLatest { response ->
                when (response) {
                    is Result.Success -> {
                        (viewModel.notice as MutableLiveData<Any?>).value = response.data
                        val temp = viewModel.products.value
                        // The list is pruned only when products holds a list, and an empty list
                        // passes through with nothing removed.
                        if (!arrayOf<Any?>(temp).contains(null)) {
                            // Drop the inquiries whose user id matches the reported one
                            val newList = temp!!.filter { it.user?.id != reason }
                            viewModel.products.value = newList
                            // For example, 10 inquiries with 3 from that user leave 7, so the
                            // counts drop by 3.
                            viewModel.subtractCounts(temp.size - newList.size)
                        }
                    }

                    is Result.Error -> {
                        viewModel.handleServerData(response, "requestPostItemsReport")
                    }
                }
            }
    }
}

/**
 * Reports an item and drops the reported user's inquiries from the list (see
 * ItemsReportPostCoroutine).
 */
suspend fun ProductListViewModel.itemsReportPost(itemType: String, itemNo: String?, reason: String) {
    ItemsReportPostCoroutine(this, itemType, itemNo, reason).fetch()
}
