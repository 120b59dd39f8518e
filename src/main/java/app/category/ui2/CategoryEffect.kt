/*
 * One-off effects for the category screen; its only navigation effect opens the list for one
 * category.
 */
package app.category.ui2

import app.base.ui.Tagged
import brandi.response.CategoryData

sealed class CategoryEffect : Tagged {

    sealed class NavigationEffect : CategoryEffect() {

        data class GoToCategoryList(val categoryData: CategoryData) : NavigationEffect()
    }
}
