/*
 * Renders one caption line inside a Row that takes the caller's modifier, so callers control
 * placement and size; the text uses the theme caption style forced to normal weight and start
 * alignment.
 */
package app.cart.ui2

import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import app.theme.AppTheme
import app.ui.compose3.PretendardText

@Composable
fun CartCaption(
    modifier: Modifier,
    text: String,
) {
    Row(
        modifier = modifier,
    ) {
        PretendardText(
            text = text,
            style = AppTheme.typography.caption.copy(
                fontWeight = FontWeight.Normal,
                textAlign = TextAlign.Start,
            ),
        )
    }
}
