/*
 * Draws a clickable row that shows a muted title followed by a count. Both are centered, and a tap
 * anywhere in the row calls the supplied listener.
 */
package app.compose.mypage

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.compose3.PretendardText
import app.ui.extension.clickable as appClickable
import app.theme.AppTheme.typography

@Composable
fun OrderStateBadge(
    modifier: Modifier,
    title: String,
    count: Int,
    orderStateClickListener: () -> Unit
) {
    Row(
        modifier = modifier
            .appClickable {
                orderStateClickListener.invoke()
            },
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        PretendardText(
            text = title,
            style = typography.body.copy(
                color = Color(0xFF989CA1),
                fontSize = 13.sp
            )
        )

        // The shown count is capped, so 150 renders as "99+" and 99 renders as "99". The digit is
        // dark when the count is at least 1 and light grey when it is 0 or negative.
        PretendardText(
            text = if (count > 99) "99+" else count.toString(),
            modifier = Modifier.padding(start = 4.dp),
            style = typography.body.copy(
                color = if (count >= 1) Color(0xFF202429) else Color(0xFFCFD2D7),
                fontWeight = FontWeight.SemiBold
            )
        )
    }
}
