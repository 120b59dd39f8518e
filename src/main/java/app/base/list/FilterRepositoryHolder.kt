package app.base.list

import androidx.compose.foundation.lazy.LazyListItemInfo
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.remember

/**
 * Holds the scroll state of a filtered product list (category, search, store and bookmark lists),
 * so the sticky filter header, the scroll-to-top button and the filter effects share one list.
 */
@Stable
class FilterRepositoryHolder(
    @JvmField val listState: LazyListState,
) {
    /** The same list state, under the name that the home and product lists read. */
    val lazyListState: LazyListState get() = listState

    /** The first item shown in the viewport, or null while the list shows nothing. */
    fun firstVisibleItem(): LazyListItemInfo? =
        listState.layoutInfo.visibleItemsInfo.firstOrNull()

    /**
     * Scrolls so the item with this key is first in the viewport. Only laid-out items carry keys,
     * so the list is walked from the top one screen at a time until the key shows up; when the
     * key is never laid out the list stays at its end.
     */
    suspend fun scrollToKey(key: Any) {
        indexOfVisibleKey(key)?.let { return listState.scrollToItem(it, 0) }
        var index = 0
        listState.scrollToItem(0, 0)
        while (true) {
            indexOfVisibleKey(key)?.let { return listState.scrollToItem(it, 0) }
            val info = listState.layoutInfo
            val last = info.visibleItemsInfo.lastOrNull()?.index ?: return
            if (last >= info.totalItemsCount - 1 || last <= index) return
            index = last
            listState.scrollToItem(index, 0)
        }
    }

    /** The index of the first item shown, as the store list's filter header reads it. */
    val firstVisibleItemIndex: Int
        get() = listState.firstVisibleItemIndex

    /** Jumps to the item at this index, with no animation. */
    suspend fun scrollToItem(index: Int) {
        listState.scrollToItem(index)
    }

    private fun indexOfVisibleKey(key: Any): Int? =
        listState.layoutInfo.visibleItemsInfo.firstOrNull { it.key == key }?.index
}

/** A [FilterRepositoryHolder] over a saved [LazyListState], kept across recompositions. */
@Composable
fun rememberFilterRepositoryHolder(
    listState: LazyListState = rememberLazyListState(),
): FilterRepositoryHolder = remember(listState) { FilterRepositoryHolder(listState) }
