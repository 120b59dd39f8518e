package app.callbacks3

import app.base.ui.PagerScreenEvent
import brandi.response.CategoryData
import brandi.response.FilterEntity

/**
 * Every filter screen event falls under one of these sealed groups, so a handler can match a whole
 * group at once.
 */
sealed class FilterAction : PagerScreenEvent {

    sealed class FilterSelectAction : FilterAction() {
        data class SelectAge(val ageFilterData: FilterEntity) : FilterSelectAction()
    }

    sealed class SelectCategoryAction : FilterAction() {
        data class SelectRootCategory(val category: CategoryData) : SelectCategoryAction()
    }

    /** Asks for the items of one filter menu to be loaded. */
    sealed class CategoryAction : FilterAction() {
        data class Load(val category: FilterCategory) : CategoryAction()
    }

    sealed class ResetFilterAction : FilterAction() {
        data class ResetFilter(val useFilterMenu: FilterCategory) : ResetFilterAction()
    }

    /**
     * Key is typed Any so it can match list item keys, which are FilterCategory values or strings.
     */
    data class ScrollToKeyEvent(val key: Any) : FilterAction()

    sealed class StyleFilterAction : FilterAction() {
        data class SelectStyle(val styleFilterData: SellerFilterItem) : StyleFilterAction()
    }
}
