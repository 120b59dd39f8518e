/*
 * Draws a 58dp header row with a section title on the left and a tappable clear-all text on the
 * right that invokes the removal reference.
 */
package app.category

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.extension.clickable
import app.theme.AppColors
import app.theme.AppTheme
import app.ui.compose3.PretendardText
import app.category.ui2.RemoveRecentCategoryReference

@Composable
fun DeleteAllButton(
  reference: RemoveRecentCategoryReference?,
) {
  Row(
    modifier = Modifier
      .height(58.dp)
      .padding(horizontal = 16.dp),
    verticalAlignment = Alignment.CenterVertically,
  ) {
    val typography = AppTheme.typography
    // The weight of 1f lets the title take all leftover width, which pushes the action text to the
    // trailing edge.
    PretendardText(
      text = "최근에 구경했어요",
      modifier = Modifier.weight(1f),
      style = typography.body1,
    )
    // The vertical padding enlarges the touch area without changing the row height.
    PretendardText(
      text = "전체삭제",
      modifier = Modifier
        .padding(vertical = 8.dp)
        .clickable {
          // A null reference leaves the text tappable but with no effect.
          reference?.invoke()
        },
      style = typography.caption.copy(color = AppColors.textPrimary),
    )
  }
}
