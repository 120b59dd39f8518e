/*
 * Draws a pill-shaped, tappable label button: a 40dp-tall box with a fully rounded background and
 * border, centered text, and a click that calls onClick. The isBlue flag switches to a thicker
 * 1.5dp accent border and bold accent text; otherwise the button gets a 1dp neutral border and
 * medium-weight text.
 */
package app.compose.filter

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.theme.AppColors
import app.theme.AppTheme
import app.ui.compose3.PretendardText
import app.ui.extension.clickable

@Composable
fun actionButton(
    text: String,
    isBlue: Boolean,
    onClick: () -> Unit
) {
    // The 6dp end and bottom padding comes before the background, so it lies outside the pill and
    // spaces neighbouring buttons apart.
    Box(
        Modifier
            .padding(
                end = 6.dp,
                bottom = 6.dp
            )
            .height(40.dp)
            .background(
                color = AppColors.buttonBackground,
                shape = RoundedCornerShape(99.dp)
            )
            .border(
                width = if (isBlue) 1.5.dp else 1.dp,
                color = if (isBlue) AppColors.accent else AppColors.buttonBorder,
                shape = RoundedCornerShape(99.dp)
            )
            .clickable(
                onClick = { onClick() }
            ),
        contentAlignment = Alignment.Center
    ) {
        // Only the height is fixed, so the button grows to fit the text; the horizontal padding
        // keeps the label clear of the rounded ends.
        PretendardText(
            text = text,
            style = AppTheme.typography.label.copy(
                color = if (isBlue) AppColors.accent else AppColors.buttonText,
                fontWeight = if (isBlue) FontWeight.Bold else FontWeight.Medium,
                textAlign = TextAlign.Center,
            ),
            modifier = Modifier.padding(horizontal = 6.dp),
        )
    }
}
