/*
 * Keeps the exchange/refund flow's state as one ExchangeRefundState of per-field compose states,
 * created in createInitialState and read back through uiState. onEvent maps each action to
 * updateState/updateList calls, a scroll command or a posted effect. Next and RequestEstimate
 * launch RequestGetOrdersDetailRefundEstimate in viewModelScope, and requestExchangeRefund hands
 * off to RequestPostOrdersDetailRefund. Both request classes write their results back into these
 * same uiState fields, which the bottom bar and ScreenValues read.
 */
package kr.co.quavorix.brandi_app.app.page.refund.exchange

import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.viewModelScope
import app.tabs.TabViewModel
import app.base.ui.PagerScreenEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import photopicker.MediaStoreImage
import brandi.response.BookMarkRoute
import brandi.response.OrderRequestCancelData
import brandi.response.DeliveryDetailUiState
import brandi.response.RefundReasonData
import brandi.response.SubReasonData
import app.base.ui.ScrollCommand
import app.base.ui.ScreenHost
import app.refund2.BottomSheetType
import app.refund2.PaymentMethod as DeliveryPaymentType
import app.refund2.RefundExchangeState as ExchangeRefundState
import app.refund2.Step as RefundStep
import api2.DeliveryApi

/**
 * Holds the exchange/refund flow state and turns ExchangeRefundAction into state updates, screen
 * commands and effects.
 */
class ExchangeRefundViewModel(
    val orderNo: String?,
    val orderDetail: DeliveryDetailUiState.FieldStyle.FieldColors,
    val orderInfo: BookMarkRoute.Seller?,
    val productList: List<RefundReasonData>,
    val orderRepository: DeliveryApi,
    val orientationBitmap: ScreenHost?,
) : TabViewModel() {

    private val ready = true

    /**
     * getState() is cast to ExchangeRefundState, which holds because createInitialState returns
     * that type.
     */
    val uiState = getState() as ExchangeRefundState
    val sideEffects = effect<ExchangeRefundEffect>()

    /**
     * This always returns true, because ready is a constant true.
     */
    override fun isMainMyPage(): Boolean {
        return ready
    }

    override fun onEvent(event: PagerScreenEvent) {
        val st = uiState
        when (event) {
            is ExchangeRefundAction.StepAction.DeletePhoto -> {
                // This removes the photo by equality, and a photo that is not in the list leaves
                // the list unchanged.
                updateList(st.selectPhotoList) { it - event.photo }
            }

            is ExchangeRefundAction.StepAction.MoveStep -> {
                // Every step change also scrolls the page back to the top.
                updateState(st.step) { event.step }
                sendCommand(ScrollCommand.ScrollToTop.INSTANCE)
            }

            is ExchangeRefundAction.InputAction.SelectPhotoList -> {
                updateList(st.selectPhotoList) { event.photoList }
            }

            is ExchangeRefundAction.InputAction.ReasonInputText -> {
                // The reason text is limited to 200 characters
                if (event.inputText.text.length <= 200) {
                    // Longer input is dropped rather than truncated, so the field keeps its
                    // previous value; for example, a 201-character paste is ignored.
                    updateState(st.reasonInputText) { event.inputText }
                }
            }

            is ExchangeRefundAction.InputAction.SelectReasonData -> {
                // Picking the same main reason again does nothing. A different one also clears the
                // chosen sub-reason and the typed reason text.
                if (st.selectReasonId.resolveValue(this) != event.reasonDataId) {
                    updateState(st.selectReasonId) { event.reasonDataId }
                    updateState(st.selectSubReason) { null }
                    updateState(st.reasonInputText) { TextFieldValue() }
                }
            }

            is ExchangeRefundAction.InputAction.SelectSubReasonData -> {
                // A new sub-reason clears the reason text, while reselecting the same one keeps
                // it.
                if (st.selectSubReason.resolveValue(this) != event.subReasonData) {
                    updateState(st.reasonInputText) { TextFieldValue() }
                    updateState(st.selectSubReason) { event.subReasonData }
                }
            }

            is ExchangeRefundAction.InputAction.SelectDeliveryPaymentType -> {
                updateState(st.selectedDeliveryPaymentType) { event.selectedDeliveryPaymentType }
            }

            is ExchangeRefundAction.InputAction.SelectBank -> {
                updateState(st.selectedBank) { event.bankData }
            }

            is ExchangeRefundAction.InputAction.ChangeAccountName -> {
                updateState(st.accountNameInputText) { event.inputText }
            }

            is ExchangeRefundAction.InputAction.ChangeAccountNumber -> {
                updateState(st.accountNumberInputText) { event.inputText }
            }

            is ExchangeRefundAction.InputAction.ChangeBottomSheetType -> {
                updateState(st.bottomSheetType) { event.bottomSheetType }
            }

            is ExchangeRefundAction.InputAction.PrivacyAgreement -> {
                // This is a toggle: null or false becomes true, and true becomes false.
                updateState(st.isPrivacyAgreement) { st.isPrivacyAgreement.resolveValue(this) != true }
            }

            is ExchangeRefundAction.StepAction.ClearEstimate -> {
                // Dropping the estimate also resets the payment type to OD, the same value
                // createInitialState uses.
                updateState(st.refundEstimateData) { null }
                updateState(st.selectedDeliveryPaymentType) { DeliveryPaymentType.OD }
            }

            // Next on REASON asks the estimate for the chosen sub-reason; its answer opens DELIVERY_INFO.
            is ExchangeRefundAction.StepAction.Next, is ExchangeRefundAction.StepAction.RequestEstimate -> {
                // No request is sent when the order detail has no detailId or no sub-reason is
                // chosen. Each accepted action launches its own request coroutine.
                val orderDetailId = orderDetail.detailId
                val reasonId = st.selectSubReason.resolveValue(this)?.id
                if (orderDetailId != null && reasonId != null) {
                    viewModelScope.launch {
                        RequestGetOrdersDetailRefundEstimate(this@ExchangeRefundViewModel, orderDetailId, reasonId).run()
                    }
                }
            }

            is ExchangeRefundAction.ButtonAction.ProductInfo -> {
                // orderInfo may be null, and it is passed to the product-detail navigation as it
                // is.
                val product = orderDetail.cartProductItem
                val seller = orderInfo
                postEffect { ExchangeRefundEffect.NavigationEffect.ProductDetail(product, seller) }
            }

            else -> {}
        }
    }

    /**
     * The flow starts on REASON with reason id "2" already selected, no sub-reason, no estimate,
     * no bank, empty texts and payment type OD.
     */
    override fun createInitialState(): ExchangeRefundState {
        return ExchangeRefundState(
            step = createState(RefundStep.REASON),
            isProductInfoExpand = createState(false),
            reasonInputText = createState(TextFieldValue()),
            selectPhotoList = createListState(emptyList<MediaStoreImage>()),
            selectReasonId = createState("2"),
            selectSubReason = createState(null),
            refundEstimateData = createState(null),
            selectedDeliveryPaymentType = createState(DeliveryPaymentType.OD),
            selectedBank = createState(null),
            accountNameInputText = createState(TextFieldValue()),
            accountNumberInputText = createState(TextFieldValue()),
            bottomSheetType = createState(BottomSheetType.NONE),
            isPrivacyAgreement = createState(false),
        )
    }

    /**
     * The flow state's current values, as the screen reads them while composing (reads of the
     * underlying compose states, so a change recomposes the reader).
     */
    @get:JvmName("screenValues")
    val state: ScreenValues
        get() = ScreenValues()

    /**
     * Each getter reads uiState on every access instead of holding copies, so an instance never
     * shows stale values.
     */
    inner class ScreenValues {
        val step: RefundStep
            get() = uiState.step.resolveValue(this@ExchangeRefundViewModel)
        val bottomSheet: BottomSheetType
            get() = uiState.bottomSheetType.resolveValue(this@ExchangeRefundViewModel)
        val selectedBank: OrderRequestCancelData.DataBean.BanksBean?
            get() = uiState.selectedBank.resolveValue(this@ExchangeRefundViewModel)
        /** The banks a refund may go to, from the refund estimate; empty before it is loaded. */
        val bankList: List<OrderRequestCancelData.DataBean.BanksBean>
            get() = uiState.refundEstimateData.resolveValue(this@ExchangeRefundViewModel)?.bankList.orEmpty()
    }

    /** Shows the loading indicator while the request runs. */
    fun <T> withLoading(flow: Flow<T>): Flow<T> = flow.catchFlow()

    /** Sends the exchange/refund request for the order item with the chosen sub-reason. */
    suspend fun requestExchangeRefund(orderDetailId: String, subReason: SubReasonData) {
        // This runs on the caller's coroutine, so it suspends until the request flow has been
        // collected.
        RequestPostOrdersDetailRefund(this, orderDetailId, subReason).run()
    }

    fun onAttach() {

    }

    fun onDetach() {
        // Detaching reports the page as no longer visible.
        onVisibilityChanged(false)
    }
}
