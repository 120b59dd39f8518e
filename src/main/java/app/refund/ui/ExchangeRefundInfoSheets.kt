/*
 * Draws two bottom sheets of the exchange/refund screen from the refund estimate in the screen's
 * view model state, read through resolveValue. Each sheet puts the shared header (title and close
 * icon) over its body and ends with a 24dp gap. A missing estimate or block gives an empty title
 * and no body, so the close icon is still shown.
 */
package app.refund.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.refund2.DeliveryInfoComposable
import app.theme.AppColors
import app.theme.AppTypography
import app.ui.compose3.PretendardText
import brandi.response.RefundResponseData
import kr.co.quavorix.brandi_app.app.page.refund.exchange.ExchangeRefundScreen

/**
 * The NOTICE_INFO sheet of the exchange/refund screen: the refund estimate's notice block (its
 * title and notice lines). The close icon calls onClose.
 */
@Composable
fun ExchangeRefundScreen.NoticeInfoBottomSheet(onClose: () -> Unit) {
    val estimate = viewModel.uiState.refundEstimateData.resolveValue(viewModel)
    val noticeInfo: RefundResponseData.NoticeInfo? = estimate?.refund?.noticeInfo
    Column(modifier = Modifier.fillMaxWidth()) {
        InfoSheetHeader(noticeInfo?.title.orEmpty(), onClose)
        // orEmpty turns a missing notice list into no rows, and each notice becomes its own
        // NoticeContent block in list order.
        noticeInfo?.notices.orEmpty().forEach { notice ->
            NoticeContent(notice)
        }
        Spacer(Modifier.height(24.dp))
    }
}

/**
 * The DELIVERY_INFO sheet of the exchange/refund screen: the pick-up address of the refund
 * estimate with its notices. The close icon calls onClose.
 */
@Composable
fun ExchangeRefundScreen.DeliveryInfoBottomSheet(onClose: () -> Unit) {
    val address = viewModel.uiState.refundEstimateData.resolveValue(viewModel)?.shippingAddress
    Column(modifier = Modifier.fillMaxWidth()) {
        InfoSheetHeader(address?.noticeInfo?.title.orEmpty(), onClose)
        // The header copes with a null address by showing an empty title, but the body is drawn
        // only when the address is present.
        if (address != null) {
            Column(modifier = Modifier.padding(horizontal = 16.dp)) {
                // The call builds a value that the trailing () then invokes, which draws the
                // address and its notices.
                DeliveryInfoComposable(address)()
            }
        }
        Spacer(Modifier.height(24.dp))
    }
}

@Composable
private fun InfoSheetHeader(title: String, onClose: () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 24.dp, top = 8.dp, end = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) gives the title the row's leftover width, which keeps the close icon at the
        // right end.
        PretendardText(
            title,
            style = AppTypography.bodyLarge.copy(color = AppColors.bodyText),
            modifier = Modifier.weight(1f)
        )
        IconButton(onClick = onClose) {
            Icon(Icons.Filled.Close, contentDescription = null)
        }
    }
}
