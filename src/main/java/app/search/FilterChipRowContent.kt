/*
 * Emits one lazy-list item per SearchFilter, each drawn by SearchFilterChipItem with the shared
 * click and close callbacks and the same MutableState<Int>.
 */
package app.search

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState

import app.search.result.SearchFilter

class FilterChipRowContent(
    private val items: List<SearchFilter>,
    private val onClick: (String) -> Unit,
    private val onClose: (String) -> Unit,
    private val state: MutableState<Int>
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        items.forEachIndexed { index, item ->
            val key = "SearchFilterChip$index"

            // Keys come from the position, not the filter: the third chip is always
            // "SearchFilterChip2", so reordering the list moves keys with positions rather than
            // with filters.
            scope.item(key = key) {
                SearchFilterChipItem(
                    index = index,
                    item = item,
                    onClick = onClick,
                    onClose = onClose,
                    state = state
                )
            }
        }
    }
}
