package app.dialog.filter.component

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.dialog.filter.InputPosition
import app.theme.AppColors
import app.theme.AppTypography
import app.ui.compose3.PretendardText
import app.ui.extension.clickable as noRippleClickable

/** The quick amounts of the price bar, in won, with their labels. */
private val PRICE_AMOUNTS = listOf("10000" to "1만원", "30000" to "3만원", "50000" to "5만원", "100000" to "10만원")

/**
 * A bar of quick price amounts that sits on top of the soft keyboard (keyboardHeightPx above the
 * sheet's bottom) while a price or discount field is focused; a tap hands the amount and the field
 * it goes to (position) to onClick.
 */
@Composable
fun PriceKeyboard(
    isVisible: Boolean,
    position: InputPosition,
    keyboardHeightPx: Int,
    onClick: (String, InputPosition) -> Unit,
) {
    if (!isVisible) return
    val keyboardHeight = with(LocalDensity.current) { keyboardHeightPx.toDp() }
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.BottomCenter) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = keyboardHeight)
                .background(AppColors.gray50)
                .padding(horizontal = 12.dp, vertical = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(6.dp),
        ) {
            for ((amount, label) in PRICE_AMOUNTS) {
                PretendardText(
                    text = label,
                    modifier = Modifier
                        .weight(1f)
                        .border(1.dp, AppColors.border, RoundedCornerShape(4.dp))
                        .background(AppColors.White, RoundedCornerShape(4.dp))
                        .noRippleClickable { onClick(amount, position) }
                        .padding(vertical = 8.dp),
                    style = AppTypography.body2.copy(color = AppColors.text, textAlign = TextAlign.Center),
                )
            }
        }
    }
}
