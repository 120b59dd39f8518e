package kr.co.quavorix.brandi_app.app.page.refund.detail

import android.os.Parcelable
import api2.DeliveryApi
import app.base.ui.PagerScreenEvent
import app.base.ui.PagerScreenState
import app.refund.RefundDetailState
import app.tabs.TabViewModel

/**
 * Exchange/refund request detail. The three values come from the fragment's arguments in the order
 * ArgumentsFunction passes them ("g_auth_key", "orderDetailData", "sellerData"); the repository
 * comes from the scope (RefundDetailFactory). RequestRefundDetailCoroutine fills uiState.
 */
class ExchangeRefundDetailViewModel(
    val refundId: String,
    val orderDetailData: Parcelable?,
    val sellerData: Parcelable?,
    val repository: DeliveryApi,
) : TabViewModel() {

    val uiState: RefundDetailState
        get() = getState()

    override fun createInitialState(): PagerScreenState = RefundDetailState(
        createValueState(null),
        createValueState(null),
        createValueState(null),
        createValueState(null),
    )

    /** The screen's actions arrive as effects, not as events. */
    override fun onEvent(event: PagerScreenEvent) {
        // A tap on the product opens its page (nothing opens while the order item is not known).
        if (event == RefundDetailEvent.Click.ProductClick) {
            sendEffect(RefundDetailEffect.Navigation.ProductDetail(readState(uiState.orderDetailData)?.cartProductItem))
        }
    }

    /** Shows or hides the page loading indicator. */
    fun updateLoading(show: Boolean) {
        if (show) showLoading() else hideLoading()
    }
}
