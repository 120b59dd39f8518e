/*
 * Draws one row of category cells. Each cell is a box at least 58dp tall, and tapping it sends
 * SelectCategory for that category.
 */
package app.category.ui2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import brandi.response.CategoryData
import app.category.ui2.CategoryAction.CategoryIntent.SelectCategory
import app.theme.AppColors
import app.theme.AppTypography
import app.ui.extension.clickable as customClickable
import app.ui.compose3.PretendardText as AppText

@Composable
fun CategoryRowContent(
        categories: List<CategoryData>,
        viewModel: MainCategoryScreen
) {
    categories.forEach{
        Box(
                modifier = Modifier
                        .defaultMinSize(minHeight = 58.dp)
                        .padding(start = 13.dp)
                        .customClickable { viewModel.viewModel.send(SelectCategory(it)) }
        ) {
            // Age-filter categories show a fixed label instead of their name. The text stays on
            // one line and ends in an ellipsis when it is too long.
            AppText(
                    text = (if(it.isAgeFilter) "전체" else it.name).toString(),
                    modifier = Modifier.padding(end = 4.dp),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = AppTypography.categoryLabel.copy(color = AppColors.categoryText)
            )
        }
    }
}
