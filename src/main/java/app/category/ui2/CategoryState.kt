/*
 * Category screen state as four SavedValueState values: the root categories, a nullable selected
 * root, the first-level categories, and the recent categories, each paired with a string. toString
 * prints them under the short name State.
 */
package app.category.ui2

import app.base.ui.PagerScreenState
import app.base.ui.SavedValueState
import brandi.response.CategoryData

data class CategoryState(
    val rootCategoryList: SavedValueState<List<CategoryData>>,
    val selectedRootCategory: SavedValueState<CategoryData?>,
    val firstCategoryList: SavedValueState<List<CategoryData>>,
    val recentCategoryList: SavedValueState<List<Pair<CategoryData, String>>>
) : PagerScreenState {

    override fun toString(): String =
        "State(rootCategoryList=$rootCategoryList, selectedRootCategory=$selectedRootCategory, " +
            "firstCategoryList=$firstCategoryList, recentCategoryList=$recentCategoryList)"
}
