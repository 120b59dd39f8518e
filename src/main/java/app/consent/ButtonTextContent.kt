/*
 * Supplies the label content for a Compose button row, drawn centered and bold, with a color that
 * follows a shared enabled flag.
 */
package app.consent

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import app.theme.AppColors
import app.theme.AppTypography
import app.ui.compose3.PretendardText
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.font.FontWeight

class ButtonTextContent(
    private val text: String,
    private val enabled: MutableState<Boolean>,
) {
    /**
     * Reading enabled.value inside the composable means a change to that state recomposes the
     * label with the new color: the fixed literal color when enabled, the disabled text color
     * otherwise.
     */
    val content: @Composable RowScope.() -> Unit = {
        val textColor = if (enabled.value) Color(0x99FFFFFF) else AppColors.disabledText
        PretendardText(
            text = text,
             style = AppTypography.button.copy(
                color = textColor,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
            ))
    }
}
