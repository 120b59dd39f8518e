/*
 * Draws the main category panel as two columns side by side: root categories on the left, and
 * first-level categories on the right, two to a row. Each list is read from CategoryState through
 * resolveValue with the screen. Taps on a root item reach the view model through
 * SelectRootCategoryReference.
 */
package app.category.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.base.ui.chunked
import app.category.RootCategoryItem
import app.theme.AppColors
import androidx.compose.ui.graphics.Color
import androidx.compose.material3.HorizontalDivider

@Composable
fun LazyItemScope.CategoryListContent(
        viewModel: MainCategoryScreen,
        state: CategoryState
) {
    Row(modifier = Modifier.fillMaxHeight().background(AppColors.rootCategoryBackground)) {

        Column(modifier = Modifier.fillMaxHeight()) {
            // Each root item gets its own category, the current selection, the full root list, its
            // index and the callback that sends SelectRootCategory.
            state.rootCategoryList.resolveValue(viewModel).forEachIndexed { index, rootCategory ->
                RootCategoryItem(
                        rootCategory,
                        state.selectedRootCategory.resolveValue(viewModel),
                        state.rootCategoryList.resolveValue(viewModel),
                        index,
                        SelectRootCategoryReference(viewModel)
                )
            }
        }

        // The right column is at least 444dp tall, even when it holds only a few rows.
        Column(modifier = Modifier.defaultMinSize(minHeight = 444.dp).background(Color.White)) {
            // 두 개씩 한 줄로 묶는다
            val rows = chunked(2, state.firstCategoryList.resolveValue(viewModel))
            rows.forEachIndexed { index, row ->
                Row(modifier = Modifier.padding(start = 7.dp, end = 17.dp)) {
                    CategoryRowContent(row, viewModel)
                }
                // Dividers go only between rows: with three rows, indexes 0 and 1 get one and the
                // last row gets none.
                if(index < rows.size - 1)
                    HorizontalDivider(
                            modifier = Modifier.padding(horizontal = 16.dp),
                            thickness = 1.dp,
                            color = AppColors.categoryRowDivider
                    )
            }
        }
    }
}
