/*
 * Builds the exchange/refund flow's bottom bar: a divider above a two-button ChoiceButton whose
 * labels and selected flag follow the current step and the inputs entered so far. It reads the
 * view model's uiState values while composing, so a change to the step or an input recomposes the
 * bar. The first button goes back through screen.onBackStack and the second forwards to
 * screen.onNextClick.
 */
package kr.co.quavorix.brandi_app.app.page.refund.exchange

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.refund.ui.ChoiceButton
import app.refund2.Step as RefundStep
import app.theme.AppColors

@Composable
fun ExchangeRefundBottomBarContent(screen: ExchangeRefundScreen) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
    ) {
        Divider(
            color = AppColors.onStart,
            thickness = 1.dp
        )
        val viewModel = screen.viewModel
        val uiState = viewModel.uiState
        // This resolved step picks both the back label and which validation branch runs below.
        val selectStep = uiState.step.resolveValue(viewModel)
        // Only the first step, REASON, gets a different back label.
        val previousText = if (selectStep == RefundStep.REASON) {
            "닫기"
        } else {
            "이전"
        }
        // This resolves the step again instead of reusing selectStep, and it changes the second
        // label only on EXPECT_PRICE.
        val nextText = if (uiState.step.resolveValue(viewModel) == RefundStep.EXPECT_PRICE) {
            "요청하기"
        } else {
            "다음"
        }
        // This starts as true, and each branch can only clear it; the result becomes
        // ChoiceButton's selected flag.
        var validation = true
        when (selectStep) {
            RefundStep.REASON -> {
                // REASON needs a sub-reason. If that sub-reason has attachmentRequired, it also
                // needs at least one photo, so a required-photo reason with an empty list gives
                // false.
                val selectSubReason = uiState.selectSubReason.resolveValue(viewModel)
                if (selectSubReason == null) {
                    validation = false
                } else if (selectSubReason.attachmentRequired) {
                    val isPhotoValidation =
                        uiState.selectPhotoList.resolveValue(viewModel).isNotEmpty()
                    if (isPhotoValidation.not()) {
                        validation = false
                    }
                }
            }

            // EXPECT_PRICE adds no check, so validation stays true there.
            RefundStep.EXPECT_PRICE -> { /* 선택 사항 */
            }

            else -> {
                // Every other step checks bank fields only when an estimate is loaded, its
                // bankList is non-empty and the refund type is "3". With no estimate the bar stays
                // valid.
                val refundEstimate = uiState.refundEstimateData.resolveValue(viewModel)
                if (refundEstimate != null) {
                    val refund = refundEstimate.refund
                    val bankList = refundEstimate.bankList
                    if (!bankList.isNullOrEmpty() && refund?.type == "3") {
                        // Account details are only required when the refund goes to a bank account
                        if (uiState.selectedBank.resolveValue(viewModel) == null ||
                            uiState.accountNameInputText.resolveValue(viewModel).text.length <= 0 ||
                            uiState.accountNumberInputText.resolveValue(viewModel).text.length <= 0 ||
                            (refund.showPrivacyAgreement && uiState.isPrivacyAgreement.resolveValue(viewModel) != true)
                        ) {
                            // This is reached when the bank, the holder name or the account number
                            // is missing. It is also reached when showPrivacyAgreement is set and
                            // the agreement is not true, where a null agreement counts as not
                            // agreed.
                            validation = false
                        }
                    }
                }
            }
        }
        ChoiceButton(
            text = previousText,
            buttonText = nextText,
            selected = validation,
            onFirstClick = screen::onBackStack,
            onSecondClick = screen::onNextClick
        )
    }
}
