package screenstate

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

/**
 * What a list screen keeps across recompositions: the scroll position of its list.
 */
class ScreenState(val listState: LazyListState)

/** The screen state, remembered with the list's own saved scroll position. */
@Composable
fun rememberScreenState(): ScreenState {
    val listState = rememberLazyListState()
    return remember(listState) { ScreenState(listState) }
}
