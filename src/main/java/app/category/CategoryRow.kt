/*
 * Renders a tappable pill-shaped row that reads root category name, arrow icon, then this
 * category's label, and hands the category to the click handler when tapped. It must be composed
 * where LocalContext is a ViewModelStoreOwner, because the cast in the body throws otherwise.
 */
package app.category

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelStoreOwner
import com.brandicorp.brandi3.R
import app.ui.extension.clickable
import kr.co.quavorix.brandi_app.app.page.MainViewModel
import app.theme.AppColors
import org.koin.androidx.compose.koinViewModel
import app.theme.AppTheme
import app.ui.compose3.PretendardText
import photopicker.DelegatingClickHandler
import brandi.response.CategoryData

@Composable
fun CategoryRow(
  category: CategoryData,
  clickHandler: DelegatingClickHandler?,
  rootCategoryName: String,
) {
  // Only requests the activity-scoped instance; the result is not used here
  koinViewModel<MainViewModel>(viewModelStoreOwner = LocalContext.current as ViewModelStoreOwner)
  // A root category always shows the fixed label, whatever its own name, while a non-root category
  // with a null name shows an empty label.
  val name = if (category.isRoot) "전체" else category.name ?: ""
  val typography = AppTheme.typography

  Row(
    modifier = Modifier
      .background(AppColors.background, RectangleShape)
      .border(1.dp, AppColors.line, CircleShape)
      .padding(start = 12.dp, top = 9.dp, end = 12.dp, bottom = 10.dp)
      .clickable {
        // With a null handler the row still takes taps but nothing happens.
        clickHandler?.invoke(category)
      },
    verticalAlignment = Alignment.CenterVertically,
  ) {

    // The root name comes first, so a root category reads as its root name, the arrow, and then
    // the fixed label.
    PretendardText(
      text = rootCategoryName,
      style = typography.body2.copy(color = AppColors.textPrimary),
    )

    Image(
      painter = painterResource(R.drawable.ic_category_arrow),
      contentDescription = null,
      modifier = Modifier.size(14.dp),
    )

    PretendardText(
      text = name,
      style = typography.body2.copy(color = AppColors.textPrimary),
    )
  }
}
