/*
 * Draws one time-sale product row by passing TimeSaleItem the product, its index, a click handler
 * bound to the screen, the holder's list state and a row key.
 */
package app.shop.discount

import app.base.list.FilterRepositoryHolder
import brandi.response.MainLuckListData2
import app.ui.compose2.TimeSaleItem
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

class TimeSaleProductItem(
    private val timeSaleProduct: MainLuckListData2.MainLuckListDataBean.TimeSpecialPriceBean,
    private val index: Int,
    private val screen: SpecialPriceScreen,
    private val callbacks: FilterRepositoryHolder,
): @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(p1: LazyItemScope) {
        val onItemClick = TimeSaleProductClickHandler(screen)
        val isEdit = callbacks.listState
        // Matches the timeSaleProduct<index> string that SpecialPriceLazyContent uses as this
        // row's lazy key.
        val key = "timeSaleProduct" + index
        TimeSaleItem(
            timeSaleProduct, index, onItemClick, isEdit, key
        )
    }
}
