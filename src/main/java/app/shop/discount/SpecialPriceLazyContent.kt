/*
 * Fills the special-price LazyColumn with two optional sections. A non-empty time-sale list adds a
 * header, one keyed row per product, then the banner gap and spacer. A non-empty product list adds
 * a header, then rows built from chunks of two products. ProductKeyMapper, ProductTypeLookup and
 * TimeSaleProductsBlock supply the keys, content types and content for those rows. A section whose
 * snapshot is empty adds nothing, not even its header.
 */
package app.shop.discount

import app.base.ui.PagedListState
import app.base.ui.chunked
import app.base.list.FilterRepositoryHolder
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import brandi.response.MainLuckListData2
import brandi.response.ProductListData

class SpecialPriceLazyContent(
    private val screen: SpecialPriceScreen,
    private val timeSaleProductListState: PagedListState<MainLuckListData2.MainLuckListDataBean.TimeSpecialPriceBean>,
    private val productListState: PagedListState<ProductListData.ProductDataBean>,
    private val itemCallbacks: FilterRepositoryHolder,
): (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        if (!timeSaleProductListState.snapshotFor(screen).isEmpty()) {
            scope.item(null, null, SpecialPriceItems.timeSaleHeader)
            timeSaleProductListState.snapshotFor(screen).forEachIndexed { index, t ->
                val key = "timeSaleProduct" + index
                val block = TimeSaleProductItem(t, index, screen, itemCallbacks)
                val content: @Composable LazyItemScope.() -> Unit = { block(this) }
                scope.item(key, "TimeSaleProductType", content)
            }
            scope.item(null, null, SpecialPriceItems.bannerItem)
            scope.item(null, null, SpecialPriceItems.spacerItem)
        }
        if (!productListState.snapshotFor(screen).isEmpty()) {
            scope.item(null, null, SpecialPriceItems.todaySaleHeader)
            val listSource = productListState
            val page = screen
            // One chunked list backs the row count, keys, types and content, so all four stay
            // aligned by index.
            val productItems = chunked(2, listSource.snapshotFor(page))
            val keyGenerator = ItemKeyGenerator()
            val itemKeyMapper = ProductKeyMapper(keyGenerator, productItems)
            val itemTypeLookup = ProductTypeLookup(productItems)
            val itemContentProvider = TimeSaleProductsBlock(productItems, page, itemCallbacks)

            scope.items(productItems.size, itemKeyMapper, itemTypeLookup) { itemContentProvider(this, it) }
        }
    }
}
