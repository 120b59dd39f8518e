package app.shop.discount

import app.base.ui.PagedListState
import app.base.ui.chunked
import app.base.list.FilterRepositoryHolder
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import brandi.response.MainLuckListData2
import brandi.response.ProductListData
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * Builds the lazy column: the time-sale section first, then today-sale products laid out two per
 * row.
 */
class SpecialPriceLazyContent(
    private val screen: SpecialPriceScreen,
    private val timeSaleProductListState: PagedListState<MainLuckListData2.MainLuckListDataBean.TimeSpecialPriceBean>,
    private val productListState: PagedListState<ProductListData.ProductDataBean>,
    private val itemCallbacks: FilterRepositoryHolder,
): (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // When the time-sale list is empty, its header, banner and spacer are hidden along with
        // its items.
        if (!timeSaleProductListState.snapshotFor(screen).isEmpty()) {
            scope.item(null, null, SpecialPriceItems.timeSaleHeader as @Composable LazyItemScope.() -> Unit)
            timeSaleProductListState.snapshotFor(screen).forEachIndexed { index, t ->
                val key = "timeSaleProduct" + index
                val block = TimeSaleProductItem(t, index, screen, itemCallbacks)
                val content = composableLambdaInstance(-1001594479, true, block) as @Composable LazyItemScope.() -> Unit
                scope.item(key, "TimeSaleProductType", content)
            }
            scope.item(null, null, SpecialPriceItems.bannerItem as @Composable LazyItemScope.() -> Unit)
            scope.item(null, null, SpecialPriceItems.spacerItem as @Composable LazyItemScope.() -> Unit)
        }
        if (!productListState.snapshotFor(screen).isEmpty()) {
            scope.item(null, null, SpecialPriceItems.todaySaleHeader as @Composable LazyItemScope.() -> Unit)
            val listSource = productListState
            val page = screen
            // Groups products in twos, so productItems.size below is the row count, not the
            // product count.
            val productItems = chunked(2, listSource.snapshotFor(page))
            val keyGenerator = ItemKeyGenerator()
            val itemKeyMapper = ProductKeyMapper(keyGenerator, productItems)
            val itemTypeLookup = ProductTypeLookup(productItems)
            val itemContentProvider = TimeSaleProductsBlock(productItems, page, itemCallbacks)

            // Row keys, content types and content are all looked up by row index into the same
            // productItems.
            scope.items(productItems.size, itemKeyMapper, itemTypeLookup, composableLambdaInstance(-1091073711, true, itemContentProvider) as @Composable LazyItemScope.(Int) -> Unit)
        }
    }
}
