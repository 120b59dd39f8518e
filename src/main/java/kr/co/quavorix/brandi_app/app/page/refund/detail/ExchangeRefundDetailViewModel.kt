package kr.co.quavorix.brandi_app.app.page.refund.detail

import android.os.Parcelable
import androidx.lifecycle.viewModelScope
import api2.DeliveryApi
import app.base.ui.PagerScreenEvent
import app.base.ui.PagerScreenState
import app.refund.RefundDetailState
import app.refund.RequestRefundDetailCoroutine
import app.model.Result
import app.tabs.TabViewModel
import brandi.response.DeliveryDetailUiState
import kotlinx.coroutines.launch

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
        // The withdrawal confirmed in its dialog deletes the request (as the order list's withdrawal does, by the
        // item's detail id); the page then goes back and the order list reloads. A refusal shows the server's message.
        if (event == RefundDetailEvent.Withdraw) {
            val detailId = readState(uiState.orderDetailData)?.detailId.orEmpty()
            viewModelScope.launch {
                catchFlow(filteredFlow(repository.fetchOrderDetailItem(refundId, detailId))).collect {
                    if (it is Result.Success<*>) sendEffect(RefundDetailEffect.Navigation.Back)
                    else if (it is Result.Error) handleServerData(it, null)
                }
            }
        }
    }

    /**
     * Shows the order item passed in and loads the request's detail for it (by the item's detail
     * id); a missing item loads with an empty id.
     */
    override fun onLoad() {
        val orderDetail = orderDetailData as? DeliveryDetailUiState.FieldStyle.FieldColors
        updateState(uiState.orderDetailData) { orderDetail }
        viewModelScope.launch(block = RequestRefundDetailCoroutine(this, orderDetail?.detailId.orEmpty()))
    }

    /** Shows or hides the page loading indicator. */
    fun updateLoading(show: Boolean) {
        if (show) showLoading() else hideLoading()
    }
}
