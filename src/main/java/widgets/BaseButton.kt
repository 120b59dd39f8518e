/*
 * Builds a bottom action row where the buttons share one shape and split the width through weight.
 * No state is held here, and each Box only forwards its tap to the matching callback. textColor
 * reaches only the lead button's label; the main label always uses the OnPrimary theme color.
 */
package widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.theme.AppColors
import app.theme.AppTypography
import app.ui.compose3.PretendardText

/**
 * A row of two equal buttons at the foot of a screen: the outlined lead button (leadText, drawn in
 * textColor) on the left and the filled main button (text) on the right. Each calls its own
 * handler; without leadText only the main button is shown.
 */
@Composable
fun BaseButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    leadText: String? = null,
    leadOnClick: () -> Unit = {},
    textColor: Color = AppColors.textPrimary,
    cornerRadius: Dp = 8.dp,
) {
    // One shape object serves the lead button's clip and border and the main button's clip, so
    // both buttons keep matching corners when cornerRadius changes.
    val shape = RoundedCornerShape(cornerRadius)
    // The caller's modifier comes first, then full width and 16/12 dp padding. spacedBy adds the 8
    // dp gap only when both buttons are present.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // Only null leaves out the lead button; an empty string still draws it, with a blank
        // label.
        if (leadText != null) {
            // Clip comes before border, background and clickable, so the white fill, the 1 dp
            // outline and the touch ripple all follow the rounded shape.
            Box(
                modifier = Modifier
                    .weight(1f)
                    .height(52.dp)
                    .clip(shape)
                    .border(1.dp, AppColors.border, shape)
                    .background(AppColors.White)
                    .clickable { leadOnClick() },
                contentAlignment = Alignment.Center,
            ) {
                PretendardText(
                    text = leadText,
                    style = AppTypography.body.copy(color = textColor, fontWeight = FontWeight.Bold),
                )
            }
        }
        // Equal weights split the width. For example, in a 360 dp row: 360 − 32 padding − 8 gap =
        // 320, so each button gets 160 dp. The main button alone gets 328 dp.
        Box(
            modifier = Modifier
                .weight(1f)
                .height(52.dp)
                .clip(shape)
                .background(AppColors.Primary)
                .clickable { onClick() },
            contentAlignment = Alignment.Center,
        ) {
            // The label color comes from the theme and not from textColor, so it stays readable on
            // the Primary fill.
            PretendardText(
                text = text,
                style = AppTypography.body.copy(color = AppColors.OnPrimary, fontWeight = FontWeight.Bold),
            )
        }
    }
}
