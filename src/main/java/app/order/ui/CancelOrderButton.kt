/*
 * Draws a full-width cancel-order button inside the white bottom strip of a rounded card, and
 * hands the given delivery entry to productSelect when tapped. One interaction source feeds both
 * the clickable and the pressed state, so a press tints the button and fades its label.
 */
package app.order.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.delivery.ProductSelectReference
import brandi.response.DeliveryListData
import app.ui.compose3.PretendardText
import app.ui.extension.clickable as noRippleClickable
import app.theme.AppColors
import app.theme.AppTypography

@Composable
fun CancelOrderButton(dataEntity: DeliveryListData.DataEntity, productSelect: (DeliveryListData.DataEntity) -> Unit) {

    // Remembered so the same source survives recomposition. The clickable below reports presses
    // into it, and collectIsPressedAsState reads them back.
    val interactionSource = remember { MutableInteractionSource() }
    val isPressed by interactionSource.collectIsPressedAsState()
    val contentColor = if (isPressed) Color(0x0D000000) else Color.Transparent

    // Modifier order matters here. The first padding, bottom-rounded clip and white background
    // form the card strip, and the second padding insets the button, so the strip is 16 + 36 + 20
    // = 72dp tall. The clickable comes after the inset, so only the 36dp button responds, and the
    // pressed tint is drawn last, over the secondary color.
    Row(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .clip(RoundedCornerShape(bottomStart = 8.dp, bottomEnd = 8.dp))
            .background(Color.White)
            .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 20.dp)
            .fillMaxWidth()
            .height(36.dp)
            .clip(RoundedCornerShape(8.dp))
            .background(AppColors.buttonSecondary)
            .noRippleClickable(
                interactionSource = interactionSource,
                onClick = { productSelect(dataEntity) }
            )
            .background(contentColor, RoundedCornerShape(8.dp)),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        PretendardText(
            text = "주문취소",
            modifier = Modifier.alpha(if (isPressed) 0.7f else 1.0f),
            style = AppTypography.label.copy(
                color = AppColors.buttonPrimary,
                fontWeight = FontWeight.SemiBold,
                textAlign = TextAlign.Center
            )
        )
    }
}
