/*
 * User intents that the category screen sends to its view model: pick a root category, pick a
 * category, or clear the recent categories.
 */
package app.category.ui2

import app.base.ui.PagerScreenEvent
import brandi.response.CategoryData

sealed class CategoryAction : PagerScreenEvent {

    sealed class CategoryIntent : CategoryAction() {

        data class SelectRootCategory(val rootCategory: CategoryData) : CategoryIntent()

        data class SelectCategory(@JvmField val categoryData: CategoryData) : CategoryIntent()

        object RemoveRecentCategory : CategoryIntent()
    }
}
