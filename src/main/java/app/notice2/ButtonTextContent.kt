/*
 * Draws a bold, centered button label whose color becomes a fixed ARGB color while isSelected
 * holds true and ButtonLabel otherwise. Reading the MutableState makes the label recompose
 * whenever its value changes.
 */
package app.notice2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import colors.ButtonLabel
import component.AppText
import typography.AppTypography

@Composable
fun RowScope.ButtonTextContent(
    text: String,
    isSelected: MutableState<Boolean>
) {
    AppText(
        text = text,
        style = AppTypography.label.copy(
            color = if (isSelected.value) Color(0x99202429) else ButtonLabel,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center
        )
    )
}
