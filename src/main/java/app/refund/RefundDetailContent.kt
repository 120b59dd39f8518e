/*
 * Renders a refund detail as up to three optional sections: request reason, refund bank account
 * and pickup address. Each section is drawn only when its data is non-null. The bank and address
 * sections each begin with a thin divider padded on three sides. A thick background divider always
 * closes the content.
 */
package app.refund

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import common.LineDivider
import app.refund.ui.InfoRow
import app.refund.ui.PaddedTextBlock
import java.text.SimpleDateFormat
import brandi.response.RefundDetailData
import app.theme.AppColors
import app.ui.extension.formatPhoneNumber

// Composable 컨텐츠 함수
@Composable
fun RefundDetailContent(state: RefundDetailData) {
    val refundData = state.refund
    val request = refundData?.request

    if (request != null) {
        PaddedTextBlock.render("요청 사유", false, currentComposer, 0, 0)
        // Parsing and then formatting with the same pattern keeps only the year-month-day part.
        // DateFormat.parse ignores text after the parsed prefix, so a trailing time is dropped.
        // Any failure is printed and falls back to an empty value on the row below.
        val format = SimpleDateFormat("yyyy-MM-dd")
        val requestDate = try {
            format.format(format.parse(request.date))
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        InfoRow("요청일", requestDate ?: "")
        InfoRow("사유", request.reason)
        // The detail row has an empty label and the secondary text colour, so it reads as a
        // continuation of the reason. It is skipped when the detail text is empty.
        if (request.reasonDetail.isNotEmpty()) {
            InfoRow("", request.reasonDetail, AppColors.textSecondary)
        }
    }

    val bankInfo = refundData?.bankAccountInfoData
    if (bankInfo != null) {
        LineDivider(Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp), 1, AppColors.divider)
        PaddedTextBlock.render("환불 계좌", true, currentComposer, 0, 2)
        InfoRow("예금주", bankInfo.bankAccounter)
        InfoRow("은행", bankInfo.bankName.orEmpty())
        InfoRow("계좌번호", bankInfo.bankAccountNumber)
    }

    val shipAddress = state.shippingAddress
    if (shipAddress != null) {
        LineDivider(Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp), 1, AppColors.divider)
        PaddedTextBlock.render("수거지", true, currentComposer, 0, 2)
        InfoRow("이름", shipAddress.name.orEmpty())
        // The formatted number is trimmed of leading and trailing spaces and control characters. A
        // null phone shows an empty value.
        InfoRow("휴대폰", shipAddress.phone?.let { formatPhoneNumber(it).trim { char -> char <= ' ' } } ?: "")
        InfoRow(
            "수거지",
            "(${shipAddress.zipCode}) ${shipAddress.address} ${shipAddress.detailAddress}"
        )
    }
    // Drawn even when every section above is hidden.
    LineDivider(thickness = 16, color = AppColors.background)
}
