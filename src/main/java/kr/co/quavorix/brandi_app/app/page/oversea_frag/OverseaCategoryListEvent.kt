/*
 * Defines the events the pager screen sends to OverseaCategoryListViewModel, where onEvent turns
 * each filter event into the FilterChange effect with the same fields, and turns ChangeTab into a
 * tab-change effect.
 */
package kr.co.quavorix.brandi_app.app.page.oversea_frag

import app.category3.FilterType
import app.filter.OrderFilter
import app.filter.ProductFilter
import brandi.response.CategoryData
import app.base.ui.PagerScreenEvent

sealed class OverseaCategoryListEvent : PagerScreenEvent{
    sealed class FilterEvent : OverseaCategoryListEvent(){
        data class ChangeOrderFilter(
            val orderFilter: OrderFilter
        ) : FilterEvent()

        data class ChangeDefaultFilter(
            val productFilter: ProductFilter
        ) : FilterEvent()

        data class GoToFilter(
            val filterType: FilterType,
            val productFilter: ProductFilter
        ) : FilterEvent()
    }

    /**
     * onEvent reads neither field and always emits a default ChangeTab effect; the fragment's back
     * handler sends this event with its defaults.
     */
    data class ChangeTab(
        val index: Int = 0,
        val categoryData: CategoryData? = null
    ) : OverseaCategoryListEvent()
}
