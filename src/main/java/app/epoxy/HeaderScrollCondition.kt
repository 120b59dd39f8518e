package app.epoxy

import androidx.compose.foundation.lazy.LazyListState
import brandi.response.BookMarkRoute.Seller

/**
 * Whether a store's title header (the sticky item keyed "STORE_TITLE-" and the seller id) is
 * pinned at the top of the list with at least [rowsUnder] items scrolled beneath it: it is then
 * the first item shown while the list's first visible index lies past the header's own index.
 */
class HeaderScrollCondition(
    private val listState: LazyListState,
    private val rowsUnder: Int,
    private val seller: Seller,
) : () -> Boolean {
    override fun invoke(): Boolean {
        val first = listState.layoutInfo.visibleItemsInfo.firstOrNull() ?: return false
        return first.key == "STORE_TITLE-${seller.sellerId}" &&
            listState.firstVisibleItemIndex - first.index >= rowsUnder
    }
}
