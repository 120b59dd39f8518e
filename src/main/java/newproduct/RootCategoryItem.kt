/*
 * Shows the root categories as a CategoryList, highlighting the selected one by id. A tap sends a
 * ChangeRootCategory event through ChangeRootCategoryReference to the screen's view model.
 */
package newproduct

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.category3.CategoryList
import kotlinx.collections.immutable.toImmutableList
import brandi.response.CategoryData

class RootCategoryItem(
    private val categories: List<CategoryData>,
    private val selected: CategoryData,
    private val model: NewProductScreen,
) {
    @Composable
    fun Content(scope: LazyItemScope) {
        CategoryList(
            rootCategoryList = categories.toImmutableList(),
            selectedId = selected.categoryId,
            onItemClick = ChangeRootCategoryReference(model),
        )
    }
}
