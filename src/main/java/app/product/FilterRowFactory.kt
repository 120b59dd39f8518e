/*
 * Fills a lazy row with one BestProductItem slot per element of items. Keys come from
 * IndexedItemMapper wrapping KeyOrViewModelFactory(0), and ItemPlaceholder checks each index but
 * returns a null content type.
 */
package app.product

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState

class FilterRowFactory(
    private val items: List<*>,
    private val spacing : Float,
    private val listState : LazyListState,
    private val isVisible : Boolean
) : (LazyListScope) -> Unit {

    override fun invoke(lazyRow : LazyListScope) {
        // Kind 0 turns index 3 into the key "BestProduct3", so keys follow positions rather than
        // item identity.
        val keyFactory = KeyOrViewModelFactory(0)
        val bestProductItem = BestProductItem(items, items, spacing, listState, isVisible)
        lazyRow.items(
            count = items.size,
            key = IndexedItemMapper(keyFactory, items),
            contentType = ItemPlaceholder(items),
            itemContent = { index ->
                bestProductItem(this, index)
            }
        )
    }
}
