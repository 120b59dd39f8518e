/*
 * Fetches the refund or exchange detail for an order and writes the result into the view model's
 * UI state. The repository flow passes through the view model's filteredFlow and catchFlow
 * wrappers. collectLatest then handles each emission, cancelling unfinished handling of an older
 * one. A success updates the detail data, request type and button visibility, then clears loading.
 * Errors go to handleServerData.
 */
package app.refund

import app.model.Result
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kr.co.quavorix.brandi_app.app.page.refund.detail.ExchangeRefundDetailViewModel
import brandi.response.RefundDetailResponse

class RequestRefundDetailCoroutine(
    private val detailViewModel: ExchangeRefundDetailViewModel,
    private val orderNo: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A logged-out user sends no refund id, and the null falls back to an empty string in the
        // fetch call.
        val refundId = if (detailViewModel.isLoggedIn()) detailViewModel.refundId else null
        val flow = detailViewModel.filteredFlow(
            detailViewModel.repository.fetchOrderHistoryPage(refundId ?: "", orderNo)
        )
        detailViewModel.catchFlow(flow).collectLatest {
            val uiState = detailViewModel.uiState
            when (it) {
                is Result.Success<*> -> {
                    // A null payload leaves refundDetail null, and that null is still stored as
                    // the detail state.
                    val refundDetail = (it.data as RefundDetailResponse?)?.data
                    val refundRequest = refundDetail?.refund?.request
                    val orderStateCode = refundDetail?.refund?.orderDetail?.orderStateCode

                    // The code is compared as text against "12". Any null along the chain yields
                    // false.
                    val isVisibleRequestButton = orderStateCode == 12.toString()
                    // A missing request or a null isExchange defaults to REFUND.
                    val type = if (refundRequest?.isExchange == true) RefundRequestType.EXCHANGE else RefundRequestType.REFUND

                    detailViewModel.updateState(uiState.refundDetailData) { refundDetail }
                    detailViewModel.updateState(uiState.refundRequestType, RefundActionHandler(type))
                    detailViewModel.updateState(uiState.isVisibleRequestButton) { isVisibleRequestButton }
                    // Loading is turned off only after all three state fields have been written.
                    detailViewModel.updateLoading(false)
                }
                is Result.Error -> {
                    detailViewModel.handleServerData(
                        it,
                        null,
                    )
                }
            }
        }
    }
}
