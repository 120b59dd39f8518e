/*
 * Fills a lazy row with items.size - 1 slots, one per option after the first. Every slot shares
 * one content type, and none has a key.
 */
package app.order.ui

import androidx.compose.foundation.lazy.LazyListScope
import app.data.OrderFilterOption
import app.delivery.IntSelectionHandler

class FilterRowContent(
    private val items: List<OrderFilterOption>,
    private val selectedIndex: Int,
    private val onFilterSelected: IntSelectionHandler,
    private val selectedIds: Array<Int>
) : (LazyListScope) -> Unit {

    override fun invoke(lazyRow: LazyListScope) {
        val contentType = OrderFilterContentType(0)
        // One FilterItemContent is built per invoke and shared by all slots. It does the index
        // shift itself, so slot indexes here start at 0.
        val filterItem = FilterItemContent(items, selectedIndex, onFilterSelected, selectedIds)

        // 첫 항목은 제외하고 나머지 항목만 표시
        lazyRow.items(
            count = items.size - 1,
            key = null,
            contentType = contentType,
            itemContent = { index ->
                filterItem(this, index)
            }
        )

    }
}
