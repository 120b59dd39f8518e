/*
 * Renders one line of button text in the shared button typography, overriding only its color
 * (emphasis) and weight (semibold).
 */
package app.refund.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import app.theme.AppColors
import app.theme.AppTypography
import app.ui.compose3.PretendardText

@Composable
fun ButtonLabel(text: String) {
    PretendardText(
        text,
        style = AppTypography.button.copy(color = AppColors.textEmphasis, fontWeight = FontWeight.SemiBold),
    )
}
