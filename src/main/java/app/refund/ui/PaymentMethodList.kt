/*
 * Draws the list of payment methods for the shipping fee. Each entry in paymentMethodList is
 * turned into a PaymentMethod, and strings that match no constant are dropped. A notice from
 * partnerInfo appears above the list, and which of its fields is used depends on the currently
 * selected method. Each option reports taps to onSelect together with its enabled flag.
 */
package app.refund.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import brandi.response.RefundEstimateData
import app.refund.RefundSelectionRef
import app.refund2.PaymentMethod
import app.theme.AppColors
import app.ui.extension.appClickable
import app.util.Logger

@Composable
fun renderPaymentMethods(
    paymentMethodList: List<String>,
    isPartner: Boolean,
    selected: PaymentMethod,
    partnerInfo: RefundEstimateData.NoticeData?,
    onSelect: RefundSelectionRef
) {
    Column(modifier = Modifier) {
        SectionTitle("배송비 결제 방법")

        // With OD selected the notice text is partnerInfo.title, with DD it is
        // partnerInfo.message, and a null partnerInfo gives null.
        val noticeText = when (selected) {
            PaymentMethod.OD -> partnerInfo?.title
            PaymentMethod.DD -> partnerInfo?.message
        }

        // A null or empty notice means no notice box and no spacer, so the options start right
        // under the title.
        if (
            !noticeText.isNullOrEmpty()
        ) {
            PaymentNotice(noticeText)
            Spacer(modifier = Modifier.heightIn(min = 8.dp))
        }

        paymentMethodList.forEach { paymentMethodStr ->

            val paymentMethod: PaymentMethod? = try {
                // The string is upper-cased first, so "dd" maps to DD. An unknown string makes
                // valueOf throw; the exception is logged and the entry becomes null.
                PaymentMethod.valueOf(paymentMethodStr.uppercase())
            } catch (e: Exception) {
                Logger.log(e, e.message.toString())
                null
            }

            // This is a null check on paymentMethod; null entries draw nothing, which makes the
            // non-null assertion on the next line hold.
            if (!arrayOf(paymentMethod).contains(null)) {
                // Only OD with a non-partner is enabled. DD is never enabled, and for a partner
                // every option is disabled.
                val enabled = (paymentMethod!! == PaymentMethod.OD && !isPartner)

                // The supporting note appears only for DD with a non-partner, which is an option
                // shown as disabled. Every other case gets an empty string.
                val description = when {
                    paymentMethod == PaymentMethod.DD && !isPartner -> {
                        "일부 상품은 직접 입금만 가능해요."
                    }
                    else -> ""
                }

                // Disabled items stay tappable. onSelect receives the enabled flag and has to
                // decide itself whether to ignore the tap.
                FormOptionItem(
                    modifier = Modifier
                        .padding(horizontal = 16.dp)
                        .appClickable { onSelect.invoke(enabled, paymentMethod) },
                    selected = selected == paymentMethod,
                    enabled = enabled,
                    label = paymentMethod.kind,
                    supportingText = description
                )
            }
        }

        Divider(
            modifier = Modifier.padding(top = 10.dp),
            color = AppColors.divider,
            thickness = 8.dp
        )
    }
}
