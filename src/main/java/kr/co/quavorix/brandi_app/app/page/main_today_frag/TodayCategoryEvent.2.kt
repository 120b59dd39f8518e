package kr.co.quavorix.brandi_app.app.page.main_today_frag

import app.base.ui.PagerScreenEvent
import brandi.response.CategoryData
import app.category3.ContentRenderer
import app.filter.OrderFilter
import app.filter.ProductFilter

sealed class TodayCategoryEvent : PagerScreenEvent {
    /**
     * index picks the pager page; a null categoryData means only the tab moves and no category is
     * sent to that page.
     */
    data class ChangeTab constructor(val index: Int = 0, val categoryData: CategoryData? = null) :
        TodayCategoryEvent()

    sealed class FilterChangeEvent : TodayCategoryEvent() {
        data class GoToFilter(
            val filterType: ContentRenderer,
            val productFilter: ProductFilter,
        ) : FilterChangeEvent()

        data class ChangeDefaultFilter(val productFilter: ProductFilter) : FilterChangeEvent()

        data class ChangeOrderFilter(val orderFilter: OrderFilter) : FilterChangeEvent()
    }
}
