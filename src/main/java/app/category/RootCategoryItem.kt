/*
 * Renders one entry of a 100dp-wide column of root categories, given its position and the whole
 * list. The selected entry gets a white fill, rounded start corners and semibold text. Tapping it
 * passes the category to the select reference. Below every entry but the last it draws a divider,
 * which is highlighted when this entry or the next one is selected.
 */
package app.category

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.brandicorp.brandi3.R
import app.ui.extension.clickable
import app.theme.AppColors
import app.theme.AppTheme
import app.ui.compose3.PretendardText
import brandi.response.CategoryData
import app.category.ui2.SelectRootCategoryReference

@Composable
fun RootCategoryItem(
  rootCategory: CategoryData,
  selectedRootCategory: CategoryData?,
  rootCategoryList: List<CategoryData>,
  index: Int,
  reference: SelectRootCategoryReference?
) {
  val name = rootCategory.topName
  // Selection is decided by CategoryData equality, not by identity or index.
  val selected = rootCategory == selectedRootCategory
  val background = if (selected) Color.White else colorResource(R.color.transparent)
  // Clip comes before background so the fill takes the rounded shape. A selected entry at index 0
  // gets 0dp top and 12dp bottom rounding, while a selected entry at index 3 gets 12dp on both.
  Box(
    modifier = Modifier
      .defaultMinSize(minHeight = 58.dp)
      .width(100.dp)
      .clip(
        RoundedCornerShape(
          topStart = if (selected && index != 0) 12.dp else 0.dp,
          bottomStart = if (selected) 12.dp else 0.dp,
        )
      )
      .background(background, RectangleShape)
      .clickable {
        reference?.invoke(rootCategory)
      },
    contentAlignment = Alignment.Center,
  ) {
    Column(
      verticalArrangement = Arrangement.Center,
      horizontalAlignment = Alignment.CenterHorizontally,
    ) {
      // The small top label appears only when topName is neither null nor empty, so the main name
      // stays centred otherwise.
      if (!name.isNullOrEmpty())
        PretendardText(
          text = name,
          modifier = Modifier.padding(bottom = 3.dp),
          color = Color(0xFFFC6D51),
          textAlign = TextAlign.Center,
          style = TextStyle(fontSize = 10.sp, fontWeight = FontWeight.Medium),
        )
      // Long names are cut to two lines with an ellipsis.
      PretendardText(
        text = rootCategory.name.toString(),
        textAlign = TextAlign.Center,
        overflow = TextOverflow.Ellipsis,
        maxLines = 2,
        style = AppTheme.typography.body1.copy(
          fontWeight = if (selected) FontWeight.SemiBold else FontWeight.Normal
        ),
      )
    }
  }
  // With five entries, indexes 0 to 3 draw a divider and index 4 draws none. The next entry is
  // found through indexOf, which gives the first equal item in the list.
  if (index < rootCategoryList.size - 1) {
    // The divider changes color when either neighbour is the selected category
    val nextSelected = selectedRootCategory == rootCategoryList[rootCategoryList.indexOf(rootCategory) + 1]
    Divider(
      modifier = Modifier
        .width(100.dp)
        .padding(horizontal = 16.dp),
      thickness = 1.dp,
      color = if (!selected && !nextSelected) AppColors.line else AppColors.lineSelected
    )
  }
}
