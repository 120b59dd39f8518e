package kr.co.quavorix.brandi_app.app.page.main_today_frag

import app.base.ui.PagerScreenEvent
import app.category3.FilterType
import app.filter.OrderFilter
import app.filter.ProductFilter

/**
 * What the today category pages ask of TodayCategoryViewModel. onEvent turns each filter action
 * into the TodayCategoryEvent.FilterChangeEvent of the same name.
 */
sealed class TodayCategoryAction : PagerScreenEvent {
    sealed class Filter : TodayCategoryAction() {
        data class ChangeOrderFilter(val orderFilter: OrderFilter) : Filter()

        data class ChangeDefaultFilter(val productFilter: ProductFilter) : Filter()

        data class GoToFilter(
            val filterType: FilterType,
            val productFilter: ProductFilter
        ) : Filter()
    }

    /**
     * Handling reads no field: the view model always answers with ChangeTab(0, null).
     */
    data class ChangeTab(val index: Int = 0) : TodayCategoryAction()
}
