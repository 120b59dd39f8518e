/*
 * Holds a category pager screen's state: the root and parent categories, the paged product and
 * first-level category lists, and the saved filter and sponsored flag. Composables read the saved
 * values through readSingle.
 */
package app.category.ui

import app.base.ui.PagedListState
import app.base.ui.SavedValueState
import app.base.ui.PagerScreenState
import app.filter.ProductFilter
import brandi.response.CategoryData
import brandi.response.ProductListData

data class CategoryState(
    val rootCategory: CategoryData,
    val parentCategory: CategoryData?,
    val productList: PagedListState<ProductListData.ProductDataBean>,
    val firstCategoryList: PagedListState<CategoryData>,
    val productFilter: SavedValueState<ProductFilter?>,
    val isSponsored: SavedValueState<Boolean>
) : PagerScreenState {
    /**
     * Uses State as the prefix in place of the class name.
     */
    override fun toString(): String =
        "State(rootCategory=$rootCategory, parentCategory=$parentCategory, productList=$productList, " +
            "firstCategoryList=$firstCategoryList, productFilter=$productFilter, isSponsored=$isSponsored)"
}
