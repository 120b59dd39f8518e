/*
 * Places a bullet and the message as separate children of a full-width Row, so a long message
 * wraps within its own column and never under the bullet. Both texts use the same regular12 style
 * and secondary color.
 */
package widgets

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.AppColors
import app.theme.AppTypography
import app.ui.compose3.PretendardText

/**
 * One line of a notice list: a bullet, then the message, wrapping under itself.
 */
@Composable
fun MessageItem(message: String) {
    // The 3 dp top padding spaces consecutive items; the sides are inset 20 dp.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 20.dp, end = 20.dp, top = 3.dp),
    ) {
        // The bullet sits at the top of the Row, level with the message's first line.
        PretendardText(
            text = "•",
            modifier = Modifier.padding(end = 4.dp),
            style = AppTypography.regular12.copy(color = AppColors.textSecondary),
        )
        PretendardText(
            text = message,
            style = AppTypography.regular12.copy(color = AppColors.textSecondary),
        )
    }
}
