/*
 * Renders a single rounded summary card with the month's attendance count on the left and today's
 * points on the right. When todayGained is true, the card has a half-transparent white background,
 * half-transparent text, a suffix after the points and a trailing image. Otherwise it uses the
 * theme's card and text colors.
 */
@file:JvmName("AttendanceSummary")

package app.attendance

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.theme.AppColors
import com.brandicorp.brandi3.R
import app.ui.PriceFormatter
import app.ui.compose3.PretendardText
import app.theme.AppTypography as AppTheme

@Composable
fun renderSummary(todayGained: Boolean, monthTotal: Int, todayPoints: Int) {
    // Modifier order matters here: the first padding is spacing outside the clipped card, and the
    // last padding is inner spacing inside the background.
    Row(
        modifier = Modifier
            .padding(start = 20.dp, top = 10.dp, end = 20.dp)
            .fillMaxWidth()
            .clip(RoundedCornerShape(12.dp))
            .background(if (todayGained) Color(0x80FFFFFF) else AppColors.cardBackground)
            .padding(horizontal = 20.dp, vertical = 16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) lets the count take all leftover width, which pushes the points text to the
        // right edge.
        PretendardText(
            text = "${monthTotal}회 출석",
            style = AppTheme.summaryStyle.copy(
                color = if (todayGained) Color(0x803E4145) else AppColors.textPrimary
            ),
            modifier = Modifier.weight(1f)
        )
        PretendardText(
            text = PriceFormatter.getMoneyWon(todayPoints) + if (todayGained) " 획득" else "",
            style = AppTheme.summaryStyle.copy(
                color = if (todayGained) Color(0x803E4145) else AppColors.textPrimary
            )
        )
        if (todayGained) {
            // Padding comes after size, so the 6dp start gap is taken out of the 20dp box and the
            // image draws in the remaining 14dp width.
            Image(
                painter = painterResource(id = R.drawable.img_unicode1f389),
                contentDescription = "unicode",
                modifier = Modifier.size(20.dp).padding(start = 6.dp)
            )
        }
    }
}
