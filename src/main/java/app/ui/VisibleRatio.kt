package app.ui

import androidx.compose.foundation.lazy.LazyListItemInfo
import androidx.compose.foundation.lazy.LazyListState

/**
 * How much of item lies inside the list's viewport, in percent (0 to 100).
 */
fun visibleRatio(listState: LazyListState, item: LazyListItemInfo): Float {
    if (item.size <= 0) {
        return 0f
    }
    val layoutInfo = listState.layoutInfo
    val start = maxOf(item.offset, layoutInfo.viewportStartOffset)
    val end = minOf(item.offset + item.size, layoutInfo.viewportEndOffset)
    return (end - start).coerceAtLeast(0) * 100f / item.size
}
