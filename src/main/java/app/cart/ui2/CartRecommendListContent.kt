/*
 * Fills a lazy row with one recommended-product card per item, taking keys from
 * RecommendItemAdapter, content types from RecommendItemLookup and slot content from
 * RecommendItemContent.
 */
package app.cart.ui2

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import response.RecommendProductList

class CartRecommendListContent(
    private val items: List<RecommendProductList.Product>,
    private val padding: Int,
    private val callback: LazyListState
) :
    Function1<LazyListScope, Unit> {
    override fun invoke(lazyRowContent: LazyListScope) {
        // One content object is built per invocation and reused for every index.
        val itemContent = RecommendItemContent(items, padding = padding, listState = callback, allItems = items)

        lazyRowContent.items(
            items.size,
            RecommendItemAdapter(RecommendKeyFactory(), items),
            RecommendItemLookup(items)
        ) { index ->
            itemContent(this, index)
        }
    }
}
