/*
 * Shows the recent-categories header as a delete-all button that sends RemoveRecentCategory
 * through the screen.
 */
package app.category.ui2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.category.DeleteAllButton

@Composable
fun LazyItemScope.RecentCategoryHeader(
        viewModel: MainCategoryScreen
) {
    DeleteAllButton(RemoveRecentCategoryReference(viewModel))
}
