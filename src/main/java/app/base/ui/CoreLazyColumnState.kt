package app.base.ui

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

/**
 * The state of a screen's core lazy column: the list state that the column, its sticky headers
 * and its scroll effects share.
 */
class CoreLazyColumnState(val listState: LazyListState) {
    /** The same list state, under the name that the home and product lists read. */
    val lazyListState: LazyListState get() = listState
}

@Composable
fun rememberCoreLazyListState(): CoreLazyColumnState {
    val listState = rememberLazyListState()
    return remember(listState) { CoreLazyColumnState(listState) }
}
