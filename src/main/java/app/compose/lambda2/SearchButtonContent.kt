/*
 * Composable label for the search button. It renders the text SemiBold and centred in button
 * typography. The colour is translucent white while selectedState is true and the theme's button
 * text colour otherwise. Because the state is read here, the label recomposes whenever the state
 * flips.
 */
package app.compose.lambda2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import app.theme.AppColors
import app.theme.AppTypography
import app.ui.compose3.PretendardText

class SearchButtonContent(
    val text: String,
    val selectedState: State<Boolean>,
) {
    @Composable
    operator fun invoke() {
        PretendardText(
            text = text,
            style = AppTypography.button.copy(
                color = if (selectedState.value) Color(0x99FFFFFF) else AppColors.buttonText,
                fontWeight = FontWeight.SemiBold,
                textAlign = TextAlign.Center,
            ),
        )
    }
}
