/*
 * Draws the refund account form: a bank picker row, a holder name field, an account number field,
 * an optional privacy consent row and a closing thick divider. All state is hoisted: the caller
 * passes in the text values, the selected bank and the consent flag, and is told of every change
 * through the callback parameters, so the form only reflects what it receives. Tapping the bank
 * box calls onBankSelect, and the chosen bank returns as selectedBank. The consent row reports
 * taps through onAgreementClick, while its arrow icon opens the terms through
 * showPrivacyCollectTerms.
 */
package app.refund.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import com.brandicorp.brandi3.R
import app.model.BankItem
import app.refund2.BankSelectAction
import app.refund2.EventRef
import app.refund2.ExchangeSubmitRef
import app.refund2.ReasonChoiceRef
import app.theme.AppColors
import app.typography.AppTypography
import app.ui.compose3.PretendardFontFamily
import app.ui.compose3.PretendardText
import app.ui.extension.appClickable

/**
 * Nothing here changes holderName, accountNumber, selectedBank or agreed on its own, so a callback
 * that does not update the caller's state leaves the screen unchanged. A null selectedBank or
 * agreed is a valid input and shows the unselected look.
 */
@Composable
fun renderForm(
    holderName: TextFieldValue,
    accountNumber: TextFieldValue,
    onHolderNameChange: ReasonChoiceRef,
    onAccountNumberChange: EventRef,
    onBankSelect: BankSelectAction,
    selectedBank: BankItem?,
    showPrivacyAgreement: Boolean,
    agreed: Boolean?,
    onAgreementClick: ExchangeSubmitRef,
    termsLabel: String
) {
    Column {
        SectionTitle("환불 받으실 계좌를 입력해 주세요.")

        // 은행 선택
        Row(
            modifier = Modifier
                .padding(horizontal = 16.dp, vertical = 6.dp)
                .fillMaxWidth()
                .wrapContentHeight()
        ) {
            // The label has a fixed width of 72dp plus 16dp end padding, so the bank box always
            // starts at the same horizontal offset.
            PretendardText(
                text = "은행",
                modifier = Modifier
                    .padding(end = 16.dp)
                    .width(72.dp)
                    .align(Alignment.CenterVertically),
                style = AppTypography.label.copy(color = AppColors.text)
            )

            // weight(1f) gives the bordered box all the width left after the label, and the whole
            // box, not just its text, is the tap target for onBankSelect.
            Row(
                modifier = Modifier
                    .weight(1f)
                    .height(42.dp)
                    .border(1.5.dp, AppColors.line, RoundedCornerShape(6.dp))
                    .appClickable { onBankSelect.invoke() },
                verticalAlignment = Alignment.CenterVertically
            ) {
                // This is true only when a bank is given and its name is non-null; a bank with a
                // null name is styled like no selection.
                val isBankSelected = selectedBank?.name != null

                // The same fallback covers both a null bank and a null name, so either shows the
                // placeholder in the placeholder colour at normal weight.
                PretendardText(
                    text = selectedBank?.name ?: "은행을 선택해 주세요.",
                    modifier = Modifier
                        .weight(1f)
                        .padding(horizontal = 16.dp, vertical = 12.dp),
                    style = AppTypography.field.copy(
                        color = if (isBankSelected) AppColors.text else AppColors.placeholder,
                        fontWeight = if (isBankSelected) FontWeight.SemiBold else FontWeight.Normal
                    )
                )

                // The empty contentDescription gives this dropdown arrow no spoken label.
                Image(
                    painter = painterResource(R.drawable.ic_arrowdown_line_r),
                    contentDescription = "",
                    modifier = Modifier
                        .padding(end = 14.dp)
                        .size(16.dp)
                )
            }
        }

        // 예금주
        renderFormField(
            title = "예금주",
            placeholder = "예금주명을 입력해 주세요.",
            supportingText = null,
            value = holderName,
            onValueChange = onHolderNameChange
        )

        // 계좌번호
        renderFormField(
            title = "계좌번호",
            placeholder = "계좌번호를 입력해 주세요.",
            supportingText = "특수문자, 공백 제외",
            value = accountNumber,
            onValueChange = onAccountNumberChange,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number)
        )

        // When showPrivacyAgreement is false, the thin divider and the whole consent row are left
        // out, and the form goes straight from the account number field to the bottom divider.
        if (showPrivacyAgreement) {
            Divider(
                modifier = Modifier.padding(horizontal = 16.dp),
                color = AppColors.line,
                thickness = 1.dp
            )

            // A tap anywhere on the row only calls onAgreementClick; the checkbox icon changes
            // only after the caller passes a new agreed value.
            Row(
                modifier = Modifier
                    .padding(horizontal = 16.dp, vertical = 20.dp)
                    .appClickable { onAgreementClick.invoke() },
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Comparing with true maps null to false, so a consent state that has not been set
                // yet shows the empty checkbox.
                val isAgreed: Boolean = (agreed == true)

                Image(
                    painter = painterResource(
                        if (isAgreed) R.drawable.ic_checkbox_s
                        else R.drawable.ic_checkbox_n
                    ),
                    contentDescription = "select",
                    modifier = Modifier
                        .padding(end = 4.dp)
                        .size(24.dp)
                )

                // Two styled spans make up one text: the consent label in the normal text colour,
                // then the required marker in AppColors.required. weight(1f) pushes the arrow icon
                // to the right edge.
                PretendardText(
                    text = buildAnnotatedString {
                        withStyle(
                            AppTypography.label.copy(
                                color = AppColors.text,
                                fontWeight = FontWeight.SemiBold,
                                fontFamily = PretendardFontFamily
                            ).toSpanStyle()
                        ) {
                            append("개인정보 수집 및 이용에 대한 안내 동의")
                        }
                        withStyle(
                            AppTypography.label.copy(
                                color = AppColors.required,
                                fontWeight = FontWeight.SemiBold,
                                fontFamily = PretendardFontFamily
                            ).toSpanStyle()
                        ) {
                            append(" (필수)")
                        }
                    },
                    modifier = Modifier.weight(1f)
                )

                // The title is read here in composable scope, because the click lambda below is
                // not composable and cannot call stringResource; the lambda captures the value.
                val title = stringResource(R.string.order_privacy_collect_agree_title)

                // This icon has its own click handler, which passes termsLabel and the resource
                // title to showPrivacyCollectTerms.
                Image(
                    painter = painterResource(R.drawable.ic_arrowright_line_r),
                    contentDescription = "more",
                    modifier = Modifier
                        .size(18.dp)
                        .appClickable { showPrivacyCollectTerms(termsLabel, title) },
                    colorFilter = ColorFilter.tint(AppColors.more)
                )
            }
        }

        // This 8dp divider is drawn whether or not the consent section is shown, so the form
        // always ends with the same separator.
        Divider(color = AppColors.divider, thickness = 8.dp)
    }
}
