package app.list

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

/**
 * The scroll state of a screen's list, handed to the list and to whatever scrolls it (the scroll
 * top button, sticky headers).
 */
class ListScrollState(val listState: LazyListState)

@Composable
fun rememberListScrollState(): ListScrollState {
    val listState = rememberLazyListState()
    return remember(listState) { ListScrollState(listState) }
}
