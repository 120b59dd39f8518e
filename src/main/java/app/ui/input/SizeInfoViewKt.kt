/*
 * Draws one selectable size option as a fixed-width, rounded, bordered label. Tapping it passes
 * the item back through onSelect, and the item's is_selected flag switches the border and text to
 * the primary color with bold weight.
 */
@file:JvmName("SizeInfoViewKt")

package app.ui.input

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.theme.AppColors
import app.theme.AppTypography
import app.ui.compose3.PretendardText
import app.ui.extension.clickable as noRippleClickable
import brandi.response.ReviewAdditionalInfoData.DataBean.AddBean

@Composable
fun SizeInfo(sizeInfo: AddBean, onSelect: (AddBean) -> Unit) {
  // A null is_selected counts as unselected.
  val isSelected = sizeInfo.is_selected == true
  Box(
      modifier = Modifier
          .noRippleClickable { onSelect(sizeInfo) }
          .padding(end = 10.dp, bottom = 10.dp)
  ) {
    PretendardText(
        text = sizeInfo.name ?: "",
        modifier = Modifier
            .width(112.dp)
            .border(1.5.dp, if (isSelected) AppColors.Primary else AppColors.LightGray, RoundedCornerShape(36))
            .padding(vertical = 9.dp),
        textAlign = TextAlign.Center,
        style = AppTypography.Body.copy(
            color = if (isSelected) AppColors.Primary else AppColors.Gray,
            fontWeight = if (isSelected) FontWeight.Bold else FontWeight.Normal
        )
    )
  }
}
