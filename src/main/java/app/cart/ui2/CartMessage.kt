/*
 * Shows one message line in a full-width strip, 58 dp tall with 16 dp side padding, on the app
 * background color.
 */
package app.cart.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.theme.AppColors
import app.theme.AppTheme
import app.ui.compose3.PretendardText

@Composable
fun CartMessage(
    text: String,
) {
    Row(
        modifier = Modifier
            .background(AppColors.background)
            .fillMaxWidth()
            .height(58.dp)
            .padding(horizontal = 16.dp),
    ) {
        // The text is limited to one line and cut with an ellipsis, so a long message is never
        // wrapped inside the fixed-height strip. It uses the palette text style at normal weight,
        // aligned to the start.
        PretendardText(
            text = text,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = AppTheme.Palette.text.copy(
                fontWeight = FontWeight.Normal,
                textAlign = TextAlign.Start,
            ),
        )
    }
}
