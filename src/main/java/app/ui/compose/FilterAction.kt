/*
 * Actions sent into the category pager's view model; the filter handlers send
 * ChangeOrderProductFilter and ChangeDefaultFilter when a filter screen returns a result.
 */
package app.ui.compose

import app.base.ui.PagerScreenEvent
import app.category3.FilterType
import app.filter.ProductFilter

sealed class FilterAction : PagerScreenEvent {
    data class GoToFilter(
        val filterType: FilterType,
        val productFilter: ProductFilter
    ) : FilterAction()

    sealed class ProductFilterChange : FilterAction() {
        data class ChangeOrderProductFilter(val productFilter: ProductFilter) : ProductFilterChange()
        data class ChangeDefaultFilter(val productFilter: ProductFilter) : ProductFilterChange()
        /**
         * Unlike the FilterEvent version, the flag defaults to false.
         */
        data class ChangeTodayDelivery(val isTodayDelivery: Boolean = false) : ProductFilterChange()
    }

    data class SwitchTab(val tabPosition: Int = 0) : FilterAction()
}
