/*
 * Deletes an inquiry on the server and mirrors the result in the view model. On success it removes
 * the matching row from the list state, shows a toast and may reset the total count. On error it
 * reports the error and shows its message as a toast.
 */
package app.ui.action

import app.model.Result
import kotlinx.coroutines.flow.collectLatest

suspend fun ItemListViewModel.requestDeleteInquiry(inquiryType: String, inquiryId: String) {
    dataSource.deleteProductsInquiries(inquiryType, inquiryId)
        .filteredFlow()
        .handleFlowErrors(this)
        .collectLatest { result ->
            when (result) {
                is Result.Success -> {
                    val currentList = stateFlow.inquiriesListData.value(this)
                    // Rows are matched by id; if none matches, null is passed and
                    // ListUpdateFunction returns the list unchanged.
                    val inquiryToDelete = currentList.find { it.dataBean.id == inquiryId }
                    sendState(stateFlow.inquiriesListData, ListUpdateFunction(currentList, 0, inquiryToDelete))
                    sendEffect(InquiryEffect.ShowToast("문의글이 삭제 되었어요."))
                    // Only when the count was 1 is it reset, taking the size of the inquiry list
                    // that MiscActionFunction kind 0 reads when the reducer runs.
                    if (stateFlow.totalInquiryCount.value(this) == 1) {
                        sendState(stateFlow.totalInquiryCount, MiscActionFunction(0, this))
                    }
                }
                is Result.Error -> {
                    // The error goes to handleApiError first, and then its message is shown as a
                    // toast.
                    handleApiError(result, null)
                    sendEffect(InquiryEffect.ShowToast(result.getMessage()))
                }
            }
        }
}
