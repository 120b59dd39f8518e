package app.consent

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import app.theme.AppColors
import app.theme.AppTypography
import app.ui.compose3.PretendardText

class ButtonTextContent(
    private val text: String,
    private val enabled: u0.g1_2<Boolean>,
) {
    val content: @Composable RowScope.() -> Unit = {
        val textColor = if (enabled.value) Color(0x99FFFFFF) else AppColors.disabledText
        PretendardText.Text(
            text = text,
             style = AppTypography.button.copy(
                color = textColor,
                fontWeight = p2.e0_2.o,
                textAlign = TextAlign.Center,
            ))
    }
}
