/*
 * Events that a view model emits as effects to its pager screen: either a tab switch or one of
 * three filter changes, which are grouped under FilterChangeEvent so they can be handled together.
 */
package kr.co.quavorix.brandi_app.app.page.main_today_frag

import app.base.ui.PagerScreenEvent
import app.base.ui.Tagged
import app.category3.FilterType
import app.filter.OrderFilter
import app.filter.ProductFilter
import brandi.response.CategoryData

sealed class TodayCategoryEvent : Tagged, PagerScreenEvent {
    /**
     * The defaults, index 0 with no category, select the first tab.
     */
    data class ChangeTab(val index: Int = 0, val categoryData: CategoryData? = null) : TodayCategoryEvent()

    sealed class FilterChangeEvent : TodayCategoryEvent() {
        data class ChangeDefaultFilter(val productFilter: ProductFilter) : FilterChangeEvent()

        data class ChangeOrderFilter(val orderFilter: OrderFilter) : FilterChangeEvent()
        data class GoToFilter(
            val filterType: FilterType,
            val productFilter: ProductFilter
        ) : FilterChangeEvent()
    }
}
