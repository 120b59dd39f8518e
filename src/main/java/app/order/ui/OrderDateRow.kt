/*
 * Shows the tappable top row of an order card: the order date, formatted from a seconds timestamp,
 * and a right arrow. On tap it passes subtitle and title to onClick.
 */
package app.order.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.brandicorp.brandi3.R
import app.delivery.LogEventReference
import app.theme.AppTypography
import app.ui.compose3.PretendardText
import app.ui.extension.clickable as noRippleClickable
import java.text.SimpleDateFormat
import java.util.Calendar

@Composable
fun OrderDateRow(title: String, subtitle: String, timestamp: String?, onClick: (String?, String?) -> Unit) {
    // The timestamp is given in seconds
    val date = timestamp?.toLong() ?: 0L
    // Converts seconds to milliseconds. A timestamp of "86400" becomes 86,400,000 ms, which
    // formats as 1970-01-02 in UTC. A null timestamp becomes 0 and shows the epoch date, and a
    // non-numeric string makes toLong throw.
    val mTime = date*1000
    val calendar = Calendar.getInstance()

    calendar.timeInMillis = mTime
    // The pattern is applied in the device's default time zone, so the same timestamp can show a
    // different day on devices in different zones.
    val orderDate = SimpleDateFormat("yyyy-MM-dd").format(calendar.time)

    // Keyed on title, subtitle and onClick, so the lambda keeps its identity across recompositions
    // until one of them changes. The callback receives subtitle first, then title.
    val onRowClick: () -> Unit = remember(title, subtitle, onClick) { { onClick(subtitle, title) } }

    Row(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .fillMaxWidth()
            .height(54.dp)
            .clip(RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp))
            .background(Color.White)
            .noRippleClickable(onClick = onRowClick)
            .padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        PretendardText(
            text = orderDate,
            style = AppTypography.body
        )

        Image(
            painter = painterResource(R.drawable.ic_arrowright_line_r_22),
            contentDescription = ""
        )
    }
}
