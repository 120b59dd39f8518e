/*
 * Fetches the refund estimate for one order item and sub-reason, then moves the flow on and resets
 * the account inputs from the result. run() sends orderNo only for logged-in users and wraps the
 * repository flow in withLoading. It attaches that flow to the view model with attachTo and
 * collects it, updating uiState on success or sending a dialog effect on error.
 */
package kr.co.quavorix.brandi_app.app.page.refund.exchange

import app.model.Result
import androidx.compose.ui.text.input.TextFieldValue
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import brandi.response.RefundEstimateResponse
import mvi.attachTo
import app.refund2.BottomSheetType
import app.refund2.Step as RefundStep

class RequestGetOrdersDetailRefundEstimate(
    private val viewModel: ExchangeRefundViewModel,
    private val orderDetailId: String,
    private val reasonId: String,
) {
    suspend fun run() {
        return viewModel.withLoading(
            viewModel.orderRepository.postReview(
                if (viewModel.isLoggedIn()) {
                    viewModel.orderNo
                } else null,
                orderDetailId,
                reasonId
            ) as Flow<Result<RefundEstimateResponse>>
        ).attachTo(viewModel).collectLatest {
            val uiState = viewModel.uiState
            when (it) {
                is Result.Success -> {
                    val partnerInfo = viewModel.orderDetail.partnerInfo
                    // For partner items a PARTNER bottom sheet is shown instead of advancing to
                    // DELIVERY_INFO (the pick-up address it shows is the estimate's).
                    if (partnerInfo?.isPartner == "1") {
                        viewModel.updateState(uiState.bottomSheetType) { BottomSheetType.PARTNER }
                    } else {
                        // Non-partner items move straight to the delivery-info step.
                        viewModel.updateState(uiState.step) { RefundStep.DELIVERY_INFO }
                    }
                    // A success without data still changes the step or opens the sheet, but it
                    // leaves the previous estimate and inputs untouched.
                    val refundEstimateData = it.data?.data
                    if (refundEstimateData != null) {
                        viewModel.updateState(uiState.refundEstimateData) { refundEstimateData }
                        // Each new estimate sets the payment type to its default and clears the
                        // bank, holder name, account number and agreement, so nothing entered for
                        // an earlier estimate carries over.
                        viewModel.updateState(uiState.selectedDeliveryPaymentType) { refundEstimateData.defaultPaymentType }
                        viewModel.updateState(uiState.selectedBank) { null }
                        viewModel.updateState(uiState.accountNameInputText) { TextFieldValue() }
                        viewModel.updateState(uiState.accountNumberInputText) { TextFieldValue() }
                        // The agreement goes back to null, which the bottom bar and the
                        // PrivacyAgreement toggle treat the same as false.
                        viewModel.updateState(uiState.isPrivacyAgreement) { null }
                    }
                }

                is Result.Error -> {
                    // The whole error result is handed to the dialog effect, and the step and
                    // state stay unchanged.
                    viewModel.sendEffect(ExchangeRefundEffect.ShowDialog(it))
                }
            }
        }
    }
}
