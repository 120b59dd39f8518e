/*
 * Draws an address block as a callable composable. All notice texts are joined into one label
 * above rows for name, formatted phone number and a zipcode plus two-line address, with fixed
 * spacers between them.
 */
package app.refund2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.refund.ui.IconLabel
import app.refund.ui.InfoRow
import brandi.response.RefundEstimateData
import app.ui.extension.formatPhoneNumber

class DeliveryInfoComposable(private val info: RefundEstimateData.ShipAddressData) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // A missing notice info or notice list gives an empty label. Several notices are shown one
        // per line.
        val notice = info.noticeInfo?.notices?.joinToString(separator = "\n") { it.text.toString() } ?: ""

        Column {
            Spacer(modifier = Modifier.height(4.dp))
            IconLabel(
                text = notice
            )
            Spacer(modifier = Modifier.height(8.dp))
            InfoRow("이름", info.name ?: "")
            // A missing phone number is passed to formatPhoneNumber as an empty string.
            InfoRow("휴대폰", formatPhoneNumber(info.telephone ?: ""))
            InfoRow("수거지", "(${info.zipcode}) ${info.address1} ${info.address2}")
            Spacer(modifier = Modifier.height(14.dp))
        }
    }
}
