/*
 * Renders a header row with a month label on the left and that month's point total on the right.
 * Below it is a 1dp divider line, inset to match the row's horizontal padding.
 */
@file:JvmName("MonthlyPointsHeader")

package app.attendance

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.AppColors
import app.ui.PriceFormatter
import app.ui.compose3.PretendardText
import app.theme.AppTypography as AppTheme

@Composable
fun renderMonthlyPoints(month: String, monthlyPoints: Int) {
    Column {
        Row(
            modifier = Modifier
                .padding(horizontal = 20.dp, vertical = 18.dp)
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // month is inserted exactly as given before the fixed suffix, so the caller passes the
            // bare month text, such as "3".
            PretendardText(
                text = "${month}월 누적 포인트",
                style = AppTheme.headerStyle.copy(color = AppColors.textPrimary),
                modifier = Modifier.weight(1f)
            )
            PretendardText(
                text = PriceFormatter.getMoneyWon(monthlyPoints),
                style = AppTheme.headerStyle.copy(color = AppColors.textPrimary)
            )
        }
        // Padding is applied before fillMaxWidth, so the divider spans the parent width minus 40dp
        // and lines up with the row text; height plus background draws the line itself.
        Spacer(
            modifier = Modifier
                .padding(horizontal = 20.dp)
                .fillMaxWidth()
                .height(1.dp)
                .background(AppColors.divider)
        )
    }
}
