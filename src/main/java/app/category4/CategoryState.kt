/*
 * Holds a saved root category and a paged list of parent categories as renderable state, compared
 * by value the way a data class would be.
 */
package app.category4

import app.base.ui.PagedListState
import app.base.ui.SavedValueState
import app.base.ui.StateRenderer
import brandi.response.CategoryData

class CategoryState(todayRootCategory: SavedValueState<CategoryData>, parentCategoryList: PagedListState<CategoryData>) :
    StateRenderer {

    val todayRootCategory = todayRootCategory
    val parentCategoryList = parentCategoryList

    /**
     * Equal only when both fields are equal; the identity check returns early for the same
     * instance.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CategoryState) return false
        if (todayRootCategory != other.todayRootCategory) return false
        if (parentCategoryList != other.parentCategoryList) return false
        return true
    }

    /**
     * Combines the two field hashes with multiplier 31, so states that equals accepts also share a
     * hash.
     */
    override fun hashCode(): Int = todayRootCategory.hashCode() * 31 + parentCategoryList.hashCode()

    override fun toString(): String =
        "State(todayRootCategory=$todayRootCategory, parentCategoryList=$parentCategoryList)"

}
