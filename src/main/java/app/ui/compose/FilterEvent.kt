/*
 * Effects the pager screen collects from its view model's controller flow and handles one by one.
 * Every subtype is matched in the screen's when, and Reset does nothing there.
 */
package app.ui.compose

import app.base.ui.PagerScreenEvent
import app.base.ui.Tagged
import app.category3.FilterType
import app.filter.ProductFilter

sealed class FilterEvent : Tagged, PagerScreenEvent {
    /**
     * Declared under ProductFilterEvent, so an is ProductFilterEvent check also matches it.
     */
    data class GoToFilter(
        val filterType: FilterType,
        val productFilter: ProductFilter
    ) : ProductFilterEvent()

    sealed class ProductFilterEvent : FilterEvent() {
        data class ChangeOrderProduct(val productFilter: ProductFilter) : ProductFilterEvent()
        data class ChangeDefaultFilter(val productFilter: ProductFilter) : ProductFilterEvent()
        data class ChangeTodayDelivery(val isTodayDelivery: Boolean) : ProductFilterEvent()
    }

    data class SwitchTab(val tabPosition: Int = 0) : FilterEvent()

    /**
     * Resets the filter UI; sent with each load-more request.
     */
    object Reset : FilterEvent()
}
