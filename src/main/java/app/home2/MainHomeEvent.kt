/*
 * Events the main home view model handles: replacing the product filter, switching sort order, and
 * switching the root category.
 */
package app.home2

import app.base.ui.PagerScreenEvent
import app.filter.ProductFilter
import brandi.response.CategoryData

sealed class MainHomeEvent : PagerScreenEvent {
    data class UpdateProductFilter(val productFilter: ProductFilter? = null) : MainHomeEvent()
    data class ChangeOrderFilter(val orderType: OrderType) : MainHomeEvent()
    data class ChangeRootCategory(val categoryData: CategoryData?) : MainHomeEvent()
}
