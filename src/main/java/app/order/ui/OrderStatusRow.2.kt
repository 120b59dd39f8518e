package app.order.ui

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import brandi.response.DeliveryDetailUiState
import app.theme.AppColors
import app.theme.AppTypography
import app.ui.compose3.PretendardText
import java.text.SimpleDateFormat
import java.util.Calendar

@Composable
fun OrderStatusRow(
    modifier: Modifier,
    showDate: Boolean,
    orderDetailData: DeliveryDetailUiState.FieldStyle.FieldColors,
    isCancelable: Boolean,
    title: String
) {
    val itemVO = orderDetailData
    val style = itemVO.status
    val delivery = itemVO.delivery
    // Only status "9" turns the title to the highlight color; the match ignores case.
    val isArrived = style.equals("9", ignoreCase = true)

    // The arrival date is only shown for status "6" or "9" with a known delivery time
    val isDept: Boolean = isCancelable && showDate && delivery != null && !delivery.deliveredAt.isNullOrEmpty() &&
        (style.equals("6", ignoreCase = true) || style.equals("9", ignoreCase = true))

    Row(
        modifier = modifier.fillMaxWidth().height(50.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        PretendardText(
            text = title,
            style = AppTypography.title.copy(
                color = if (isArrived) AppColors.highlight else AppColors.textPrimary,
                fontWeight = FontWeight.SemiBold
            )
        )

        // Needs isCancelable and showDate as well as status "6" or "9", so a "9" row can show the
        // highlight title with no date.
        if (isDept) {
            // The delivery time is given in seconds
            val timeMillis = (delivery?.deliveredAt?.toLong() ?: 0L) * 1000L
            // The date uses the device's default time zone, so one delivery time can show a
            // different day on different devices. For example, 90 seconds becomes 90,000 ms.
            val calendar = Calendar.getInstance()

            calendar.timeInMillis = timeMillis
            // Uses the default locale and gives a zero-padded month and day with no year.
            val date = SimpleDateFormat("MM/dd").format(calendar.time)

            val str = date + " 도착 완료"

            PretendardText(
                text = str,
                modifier = Modifier.padding(start = 10.dp),
                style = AppTypography.caption.copy(color = AppColors.highlight)
            )
        }
    }
}
