/*
 * Defines the events a category pager screen can send: filter changes grouped under FilterChange,
 * and a first-level category tap that carries the tapped CategoryData. Because both levels are
 * sealed, a when over them can be exhaustive.
 */
package app.category.ui

import app.base.ui.PagerScreenEvent
import app.filter.OrderFilter
import app.filter.ProductFilter
import brandi.response.CategoryData

sealed class CategoryAction : PagerScreenEvent {
    sealed class FilterChange : CategoryAction() {
        data class ChangeTodayDelivery(val isTodayDelivery: Boolean) : FilterChange()
        data class ChangeOrderProductFilter(val selectedOrderFilter: OrderFilter) : FilterChange()

        data class ChangeDefaultProductFilter(val productFilter: ProductFilter) : FilterChange()

        data class ChangeProductFilterInOtherPager(val productFilter: ProductFilter) : FilterChange()
    }
    data class FirstCategoryClick(val categoryData: CategoryData) : CategoryAction()
}
