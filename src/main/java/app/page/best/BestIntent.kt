/*
 * Defines the best screen's intents as a sealed hierarchy under PagerScreenEvent; every Action
 * subtype carries exactly one value: a category, a visibility flag, a period type or a product
 * filter.
 */
package app.page.best

import app.base.ui.PagerScreenEvent
import app.filter.ProductFilter
import brandi.response.CategoryData

internal sealed class BestIntent: PagerScreenEvent {
    sealed class Action : BestIntent() {
        data class ChangeFirstCategory(val categoryData: CategoryData) : Action()
        data class ChangeRootCategory(val categoryData: CategoryData) : Action()
        data class ShowInformationPopup(val isVisible: Boolean) : Action()
        data class ChangeProductFilter(val periodType: PeriodType) : Action()
        data class SetFragmentEvent(val productFilter: ProductFilter) : Action()
        data class VisibleRootCategoryTab(val isVisible: Boolean = false) : Action()
    }
}
