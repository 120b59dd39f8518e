/*
 * Lists the selection events a pager screen can raise: picking a first-level category tab, a
 * default product filter, an order filter, or a product filter from another pager. Each case
 * carries the chosen value, and because both levels are sealed, a when over Item must handle all
 * four.
 */
package app.home.products

import app.base.ui.PagerScreenEvent
import app.filter.OrderFilter
import app.filter.ProductFilter
import brandi.response.CategoryData

internal sealed class PagerSelection : PagerScreenEvent {

    sealed class Item : PagerSelection() {

        data class FirstCategoryTab(val categoryData: CategoryData) : Item()

        data class DefaultProductFilter(val productFilter: ProductFilter) : Item()

        data class OrderProductFilter(val selectedOrderFilter: OrderFilter) : Item()

        data class ProductFilterInOtherPager(val productFilter: ProductFilter) : Item()
    }
}
