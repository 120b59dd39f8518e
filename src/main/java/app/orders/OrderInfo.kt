/*
 * Renders an order header block: the order number as a title, then a row with the creation date, a
 * short vertical divider and the memo. createdAt arrives in seconds and is shown as a yyyy-MM-dd
 * string in the device's default time zone.
 */
package app.orders

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.h_2
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import app.theme.AppColors
import app.theme.AppTheme
import app.ui.compose3.PretendardText
import java.text.SimpleDateFormat
import java.util.Calendar
import n1.d2_2

@Composable
fun showOrderInfo(orderNumber: String, memo: String?, createdAt: Long) {

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(d2_2.c, RectangleShape)
            .padding(start = 16.dp, top = 20.dp, end = 16.dp, bottom = 16.dp)
    ) {

        val orderNumberText = "주문번호 $orderNumber"

        PretendardText.Text(
            orderNumberText,
            style = AppTheme.palette.title.copy(
                color = AppColors.textPrimary,
            )
        )
        // createdAt is in seconds
        val order = Calendar.getInstance().apply {
            // Seconds are scaled to milliseconds; for example, 1,700,000,000 becomes
            // 1,700,000,000,000, which fits easily in a Long.
            timeInMillis = createdAt * 1000
        }

        // The formatter is rebuilt on each recomposition and uses the default time zone, so one
        // createdAt can show different days on devices in different zones.
        val date = SimpleDateFormat("yyyy-MM-dd").format(order.time)

        Row(
            modifier = h_2.p(Modifier, 3).padding(top = 4.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            PretendardText.Text(
                date,
                style = AppTheme.palette.body.copy(
                    color = AppColors.textSecondary,
                )
            )

            val dividerColor = AppColors.divider

            // A 1dp width with a 9dp thickness draws a thin vertical bar 9dp tall, with 8dp of
            // space on each side.
            Divider(
                modifier = Modifier
                    .padding(horizontal = 8.dp)
                    .width(1.dp),
                color = dividerColor,
                thickness = 9.dp
            )

            // A null memo becomes empty text, so the divider is then left with nothing after it.
            PretendardText.Text(
                memo ?: "",
                style = AppTheme.palette.body.copy(
                    color = AppColors.textSecondary,
                )
            )
        }

    }

}
