/*
 * Draws a 32 dp pill-shaped status chip for one ExchangeItem and reports its id through onChange
 * when tapped. Here enabled chooses the highlighted look: a dark fill with white semibold text,
 * against a light fill with a border and grey normal-weight text. The selected flag only removes
 * the side gaps, so the pill fills its whole slot.
 */
package app.order.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import brandi.response.ExchangeItem
import app.ui.extension.clickable
import app.ui.compose3.PretendardText
import app.theme.AppColors
import app.theme.AppTheme

@Composable
fun DrawStatusButton(
    modifier: Modifier,
    orderState: ExchangeItem,
    enabled: Boolean,
    paddingStart: Dp = 4.dp,
    paddingEnd: Dp = 4.dp,
    selected: Boolean = false,
    onChange: (Int) -> Unit
) {
    // Padding is applied before clip and background, so it stays a transparent gap outside the
    // pill and outside the tap area; selected drops that gap to 0 dp.
    val clickableModifier = modifier
        .height(32.dp)
        .padding(
            start = if (selected) 0.dp else paddingStart,
            end = if (selected) 0.dp else paddingEnd
        )
        .clip(CircleShape)
        .background(if (enabled) Color(0xFF202429) else Color(0xFFFAFAFB))
        .clickable(
            onClick = {
                onChange(orderState.id)
            }
        )
    Box(
        // Unhighlighted buttons get an outline
        modifier = if (!enabled) {
            clickableModifier.border(1.dp, AppColors.statusButtonBorder, CircleShape)
        } else {
            clickableModifier
        }
    ) {
        // The label is centred in the pill with 12 dp side padding, and its colour and weight
        // follow the same enabled flag as the fill.
        PretendardText(
            text = orderState.title,
            modifier = Modifier
                .padding(horizontal = 12.dp)
                .align(Alignment.Center),
            style = AppTheme.Palette.statusButtonText.copy(
                color = if (enabled) Color.White else Color(0xFF989CA1),
                fontWeight = if (enabled) FontWeight.SemiBold else FontWeight.Normal
            ),
        )
    }
}
