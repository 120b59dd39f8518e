package ui.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.AppColors
import app.theme.AppTypography
import app.ui.compose3.PretendardText
import app.ui.extension.clickable as noRippleClickable

/**
 * The weather page's add-location row under the location cards, with the saved count against
 * the most the page keeps (e.g. "지역 추가 (1/2)"). Once count reaches maxCount the row is not
 * drawn, so no more locations can be added.
 */
@Composable
fun AddLocationButton(count: Int, maxCount: Int, onClick: () -> Unit) {
    if (count >= maxCount) return
    Box(
        modifier = Modifier
            .padding(horizontal = 20.dp)
            .fillMaxWidth()
            .height(48.dp)
            .background(AppColors.WHITE_COLOR, RoundedCornerShape(8.dp))
            .border(1.dp, AppColors.gray200, RoundedCornerShape(8.dp))
            .noRippleClickable(onClick = { onClick() }),
        contentAlignment = Alignment.Center
    ) {
        PretendardText(
            text = "지역 추가 ($count/$maxCount)",
            style = AppTypography.button.copy(color = AppColors.textPrimary)
        )
    }
}
