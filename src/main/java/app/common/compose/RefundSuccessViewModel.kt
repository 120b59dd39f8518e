/*
 * Holds the order number, refund info, exchange info and refund detail that the success screen
 * reads, all fixed at construction. The state is always RefundSuccessState, loading is cleared on
 * load, and events and clearing do nothing.
 */
package app.common.compose

import app.tabs.TabViewModel
import app.base.ui.PagerScreenEvent
import app.base.ui.PagerScreenState
import brandi.response.BookMarkRoute
import brandi.response.DeliveryDetailUiState
import brandi.response.RefundResponseData

class RefundSuccessViewModel(
    val orderNumber: String,
    val refundInfo: DeliveryDetailUiState.FieldStyle.FieldColors,
    val exchangeInfo: BookMarkRoute.Seller,
    val refundDetail: RefundResponseData,
) : TabViewModel() {
    override fun isMainMyPage() = true

    override fun createInitialState(): PagerScreenState {
        return RefundSuccessState
    }

    override fun onClear() {
    }

    override fun onLoad() {
        setLoading(false)
    }

    override fun onEvent(event: PagerScreenEvent) {
    }
}
