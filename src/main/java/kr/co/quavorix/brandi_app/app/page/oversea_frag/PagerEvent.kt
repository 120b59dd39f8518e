package kr.co.quavorix.brandi_app.app.page.oversea_frag

import app.base.ui.PagerScreenEvent
import app.filter.OrderFilter
import app.filter.ProductFilter
import brandi.response.CategoryData

/**
 * What the overseas pager screen passes on to the view model of each of its category pages.
 */
sealed class PagerEvent : PagerScreenEvent {
    /** The order chosen on the pager goes to every page. */
    data class OrderProductFilter(val orderFilter: OrderFilter) : PagerEvent()

    /** The filter set on the page that is shown. */
    data class DefaultProductFilter(val productFilter: ProductFilter) : PagerEvent()

    /** The filter set on another page; each page keeps its own category selection. */
    data class ProductFilterInOtherPager(val productFilter: ProductFilter) : PagerEvent()

    /** A first-depth category picked for the page the pager scrolled to. */
    data class FirstCategoryTab(val categoryData: CategoryData) : PagerEvent()
}
