/*
 * Defines the effects the oversea category pager view model emits: filter changes that carry an
 * order filter, a product filter, or a filter type with a product filter, plus a tab change that
 * carries an index and an optional category.
 */
package kr.co.quavorix.brandi_app.app.page.oversea_frag

import app.category3.FilterType
import app.filter.OrderFilter
import app.filter.ProductFilter
import brandi.response.CategoryData
import app.base.ui.Tagged

sealed class OverseaCategoryListEffect : Tagged {
    sealed class FilterChange : OverseaCategoryListEffect(){
        data class ChangeOrderFilter(
            val orderFilter: OrderFilter
        ) : FilterChange()

        data class ChangeDefaultFilter(
            val productFilter: ProductFilter
        ) : FilterChange()

        data class GoToFilter(
            val filterType: FilterType,
            val productFilter: ProductFilter
        ) : FilterChange()
    }

    /**
     * The view model builds this with its defaults (index 0, no category) when it handles a
     * ChangeTab event, and with the matched tab index and target category in postTab.
     */
    data class ChangeTab(
        val index: Int = 0,
        val categoryData: CategoryData? = null
    ) : OverseaCategoryListEffect()
}
