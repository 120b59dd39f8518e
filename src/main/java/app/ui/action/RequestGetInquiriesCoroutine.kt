/*
 * Loads one page of at most 30 inquiries for a status filter and passes the rows to the list state
 * through ListStateFunction kind 2. It also updates the total count for the ALL filter and sets
 * the has-next-page flag. Errors are reported and shown as a toast.
 */
package app.ui.action

import app.listing.query.SearchQueryBuilder
import app.model.Result
import app.ui.state.ListStateFunction
import kotlinx.coroutines.flow.collectLatest

suspend fun ItemListViewModel.requestGetInquiries(filter: InquiryStatus) {
    val queryParams = SearchQueryBuilder()
    // The id of the last row loaded so far is the paging cursor. With an empty list there is no
    // cursor, and the query starts from offset 0.
    val cursor = stateFlow.inquiriesListData.value(this).lastOrNull()?.dataBean?.id

    cursor.let {
        if (it == null) {
            queryParams.setOffset(0)
        } else {
            queryParams.setLessThan(it)
        }
    }

    queryParams.setLimit(30)
    queryParams.putParam("type", filter.inquiryStatus)

    dataSource.getInquiries(queryParams.params).filteredFlow().catchFlow().collectLatest { result ->
        when (result) {
            is Result.Success -> {
                val response = result.data?.data
                // A page of 30 or more rows means more may follow. For example, 30 rows gives true
                // and 12 gives false, and a null response gives false.
                val hasNextPage = (response?.size ?: 0) >= 30
                // A null response leaves the list state untouched, but the has-next-page flag is
                // still set below.
                if (response != null) {
                    val listFlat = response.map { data -> InquiryListItem(data, isSelected = false) }
                    sendState(stateFlow.inquiriesListData, ListStateFunction(2, listFlat))
                }
                // Only the ALL filter sets the total, and it is set to this page's size, or 0 when
                // the response is null.
                if (filter == InquiryStatus.ALL) {
                    sendState(stateFlow.totalInquiryCount, MiscResultFunction(0, response))
                }

                setHasNextPage(hasNextPage)
            }

            is Result.Error -> {
                handleApiError(result, null)
                sendEffect(InquiryEffect.ShowToast(result.getMessage()))
            }
        }
    }
}
