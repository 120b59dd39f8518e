/*
 * Lays out one full-width row with an info icon and title on the left and the subtitle on the
 * right. Both texts use the tertiary label style. SpaceBetween pushes the two groups to opposite
 * ends, and both groups are centred vertically.
 */
package app.refund.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.brandicorp.brandi3.R
import app.ui.compose3.PretendardText
import app.theme.AppColors
import app.theme.AppTypography

/**
 * render [title]
 *
 * render [subtitle]
 * */
@Composable
fun InfoMessageContent(
    modifier: Modifier = Modifier,
    title: String,
    subtitle: String?
) {
    // The caller's modifier is applied first, and fillMaxWidth is added after it, so the row
    // always stretches across the available width.
    Row(
        modifier = modifier
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = painterResource(R.drawable.ic_moreinfo_line),
                contentDescription = "",
                modifier = Modifier.padding(start = 2.dp, end = 4.dp)
            )
            PretendardText(
                text = title,
                style = AppTypography.label.copy(color = AppColors.TextTertiary)
            )
        }
        // A null subtitle renders as empty text, so the title group keeps its place on the left.
        PretendardText(
            text = subtitle.orEmpty(),
            style = AppTypography.label.copy(color = AppColors.TextTertiary)
        )
    }
}
