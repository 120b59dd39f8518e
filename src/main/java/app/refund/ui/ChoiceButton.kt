/*
 * Draws a surface-colored row with 16dp padding around two equal-width buttons, each 52dp high,
 * placed side by side. The left outlined button always calls onFirstClick. The right solid button
 * calls onSecondClick only while selected is true. Both buttons convert cornerRadius to dp, so
 * their rounded shapes match. The composable keeps no state, so the caller must pass selected and
 * filled again on each recomposition to change how the buttons look or react.
 */
package app.refund.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.theme.AppColors
import app.theme.AppTypography as ThemeTokens
import app.ui.compose3.PretendardText
import app.ui.extension.clickable

@Composable
fun ChoiceButton(
    text: String,
    buttonText: String,
    selected: Boolean = true,
    filled: Boolean = true,
    color: Color = AppColors.primary,
    cornerRadius: Float = 12f,
    onFirstClick: () -> Unit,
    onSecondClick: () -> Unit
) {
    // padding sits before height, so the 52dp applies to the content inside the 16dp inset. The
    // row is therefore 84dp tall overall, and the surface background fills the padding as well.
    Row(
        modifier = Modifier
            .background(AppColors.surface)
            .padding(16.dp)
            .fillMaxWidth()
            .height(52.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // When filled is false, the border and the fill both use the inactive color, so the
        // outline merges into the fill. border comes before background in the chain, so the
        // outline is painted over the fill.
        Box(
            modifier = Modifier
                .fillMaxHeight()
                .weight(1f)
                .border(
                    width = 1.5.dp,
                    color = if (filled) AppColors.border else AppColors.inactive,
                    shape = RoundedCornerShape(cornerRadius.dp)
                )
                .background(
                    color = if (filled) AppColors.surface else AppColors.inactive,
                    shape = RoundedCornerShape(cornerRadius.dp)
                ).clickable {
                    onFirstClick()
                },
            contentAlignment = Alignment.Center
        ) {
            PretendardText(
                text,
                style = ThemeTokens.titleSmall.copy(color = AppColors.primary, fontWeight = FontWeight.SemiBold)
            )
        }
        // weight is a parent-data modifier, so the two boxes still split the width evenly. The 8dp
        // start padding sits inside this box's share and before its background, so its visible
        // shape is 8dp narrower than the left one.
        Box(
            modifier = Modifier
                .fillMaxHeight()
                .padding(start = 8.dp)
                .weight(1f)
                .background(
                    color = if (selected) color else AppColors.disabled,
                    shape = RoundedCornerShape(cornerRadius.dp)
                ).clickable {
                    // the second button only reacts while selected
                    if (selected) onSecondClick()
                },
            contentAlignment = Alignment.Center
        ) {
            PretendardText(
                buttonText,
                style = ThemeTokens.titleSmall.copy(color = AppColors.surface, fontWeight = FontWeight.SemiBold)
            )
        }
    }
}
