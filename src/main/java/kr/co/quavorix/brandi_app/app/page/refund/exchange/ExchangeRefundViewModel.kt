package kr.co.quavorix.brandi_app.app.page.refund.exchange

import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.viewModelScope
import app.tabs.TabViewModel
import kotlinx.coroutines.launch
import media.Image
import brandi.response.BookMarkRoute
import brandi.response.DeliveryDetailUiState
import brandi.response.RefundReasonData
import mvi.ScreenCommand
import app.base.ui.ScreenHost
import app.refund2.BottomSheetType
import app.refund2.PaymentMethod as DeliveryPaymentType
import app.refund2.RefundExchangeState as ExchangeRefundState
import app.refund2.Step as RefundStep
import api2.DeliveryApi

/**
 * Holds the exchange/refund flow state and turns ExchangeRefundEvent into state updates, screen
 * commands and effects.
 */
class ExchangeRefundViewModel(
    val orderNo: String?,
    val orderDetail: DeliveryDetailUiState.FieldStyle.FieldColors,
    val orderInfo: BookMarkRoute.Seller?,
    private val productList: List<RefundReasonData>,
    val orderRepository: DeliveryApi,
    val orientationBitmap: ScreenHost,
) : TabViewModel() {

    private val ready = true

    val uiState = getState()
    val sideEffects = getEffectFlow()

    /**
     * Always returns true, because ready is never reassigned.
     */
    override fun isMainMyPage(): Boolean {
        return ready
    }

    override fun onEvent(event: ExchangeRefundEvent) {
        val st = uiState
        when (event) {
            is ExchangeRefundEvent.Input.RemovePhoto -> {
                updateListState(st.selectPhotoList) { it - event.photo }
            }

            is ExchangeRefundEvent.Action.ChangeStep -> {
                updateState(st.step) { event.step }
                // Every step change also scrolls the screen back to the top.
                sendCommand(ScreenCommand.ScrollToTop)
            }

            is ExchangeRefundEvent.Action.SetPhotoList -> {
                setListState(st.selectPhotoList, event.photoList)
            }

            is ExchangeRefundEvent.Input.ReasonText -> {
                // The reason text is limited to 200 characters
                if (event.value.text.length <= 200) {
                    // An edit that would go past 200 characters is dropped whole rather than
                    // truncated, so the field keeps its previous value.
                    updateState(st.reasonInputText) { event.value }
                }
            }

            is ExchangeRefundEvent.Input.ReasonType -> {
                // Changing the reason type clears the sub-reason and its text, because those
                // belong to the old type. Reselecting the same type keeps them.
                if (st.selectReasonType.resolveValue() != event.value) {
                    updateState(st.selectReasonType) { event.value }
                    updateState(st.selectSubReason) { null }
                    updateState(st.reasonInputText) { TextFieldValue() }
                }
            }

            is ExchangeRefundEvent.Input.SubReason -> {
                // Only a different sub-reason clears the typed reason; reselecting the current one
                // keeps the text.
                if (st.selectSubReason.resolveValue() != event.value) {
                    updateState(st.reasonInputText) { TextFieldValue() }
                    updateState(st.selectSubReason) { event.value }
                }
            }

            is ExchangeRefundEvent.Input.PaymentType -> {
                updateState(st.selectedDeliveryPaymentType) { event.value }
            }

            is ExchangeRefundEvent.Input.Bank -> {
                updateState(st.selectedBank) { event.value }
            }

            is ExchangeRefundEvent.Input.AccountName -> {
                updateState(st.accountNameInputText) { event.value }
            }

            is ExchangeRefundEvent.Input.AccountNumber -> {
                updateState(st.accountNumberInputText) { event.value }
            }

            is ExchangeRefundEvent.Input.BottomSheet -> {
                updateState(st.bottomSheetType) { event.value }
            }

            is ExchangeRefundEvent.Input.PrivacyAgreement -> {
                // Toggles the flag. Null counts as not agreed, so the first toggle yields true.
                updateState(st.isPrivacyAgreement) { st.isPrivacyAgreement.resolveValue() != true }
            }

            is ExchangeRefundEvent.Action.ClearEstimate -> {
                // Dropping the estimate also restores OD, the same payment type the initial state
                // starts with.
                updateState(st.refundEstimateData) { null }
                updateState(st.selectedDeliveryPaymentType) { DeliveryPaymentType.OD }
            }

            is ExchangeRefundEvent.Action.RequestEstimate -> {
                val orderDetailId = orderDetail.detailId
                val reasonId = st.selectSubReason.resolveValue()?.id
                // If the order item id or the chosen sub-reason is missing, no request is made and
                // nothing changes.
                if (orderDetailId != null && reasonId != null) {
                    viewModelScope.launch {
                        RequestGetOrdersDetailRefundEstimate(this@ExchangeRefundViewModel, orderDetailId, reasonId).run()
                    }
                }
            }

            is ExchangeRefundEvent.Click.ProductInfo -> {
                val product = orderDetail.cartProductItem
                val seller = orderInfo
                postEffect { ExchangeRefundEffect.OpenProductDetail(product, seller) }
            }

            else -> {}
        }
    }

    /**
     * The flow starts at REASON with reason type "2", no sub-reason, no photos and no estimate.
     */
    override fun createInitialState(): ExchangeRefundState {
        return ExchangeRefundState(
            step = createState(RefundStep.REASON),
            isProductInfoExpand = createState(false),
            reasonInputText = createState(TextFieldValue()),
            selectPhotoList = createListState(emptyList<Image>()),
            selectReasonType = createState("2"),
            selectSubReason = createState(null),
            refundEstimateData = createState(null),
            selectedDeliveryPaymentType = createState(DeliveryPaymentType.OD),
            selectedBank = createState(null),
            accountNameInputText = createState(TextFieldValue()),
            accountNumberInputText = createState(TextFieldValue()),
            bottomSheetType = createState(BottomSheetType.NONE),
            isPrivacyAgreement = createState(null),
        )
    }

    override fun onAttach() {

    }

    override fun onDetach() {
        // Detaching reports the screen as no longer visible.
        onVisibilityChanged(false)
    }
}
