/*
 * Defines the events a product pager screen sends as one closed hierarchy. Today-tag events carry
 * title texts or tag data. Filter events carry a product filter, an order choice or a
 * first-category tab.
 */
package app.product.tab

import app.base.ui.PagerScreenEvent
import app.filter.OrderFilter
import app.filter.ProductFilter
import app.product3.TodayProductTagData
import brandi.response.CategoryData

/**
 * Sealed, so a when over these events can cover every case without an else branch.
 */
internal sealed class ProductPagerItem : PagerScreenEvent {

    sealed class TodayTagItem : ProductPagerItem() {
        internal data class TodayTitleText(
            val firstText: String,
            val secondText: String
        ) : TodayTagItem()

        internal data class TodayProductTag(
            val todayProductTagData: TodayProductTagData
        ) : TodayTagItem()

    }

    sealed class FilterPagerItem : ProductPagerItem() {
        internal data class DefaultProductFilter(
            val productFilter: ProductFilter
        ) : FilterPagerItem()

        internal data class OrderProductFilter(
            val selectedOrderFilter: OrderFilter
        ) : FilterPagerItem()

        /**
         * Has the same field type as DefaultProductFilter, so only the subclass tells a receiver
         * which case applies.
         */
        internal data class ProductFilterInOtherPager(
            val productFilter: ProductFilter
        ) : FilterPagerItem()

        internal data class FirstCategoryTab(
            val categoryData: CategoryData
        ) : FilterPagerItem()

    }

}
