package app.compose.filter

import androidx.compose.foundation.lazy.LazyListState
import app.dialog.filter.ColorFilterHandler
import brandi.response.FilterEntity

class DeferredCheckAction(
    private val target: Any,
    private val kind: Int,
    private val expectedKey: Any?,
) : () -> Any {

    override fun invoke(): Any {
        // Kind 0 forwards expectedKey to a ColorFilterHandler and returns Unit; any other kind
        // treats target as a LazyListState and returns a Boolean.
        when (kind) {
            0 -> {
                (target as ColorFilterHandler).invoke(expectedKey as FilterEntity)
                return Unit
            }
            else -> {
                // True when the item with the expected key is visible and the last visible item ends at the viewport end.
                val listState = target as LazyListState
                val found = listState.layoutInfo.visibleItemsInfo.any { it.key == expectedKey }
                if (!found) return false
                val layoutInfo = listState.layoutInfo
                val lastInfo = layoutInfo.visibleItemsInfo.lastOrNull()
                // Example: offset 900 plus size 100 against viewportEndOffset 1000 gives true.
                return lastInfo != null && lastInfo.size + lastInfo.offset == layoutInfo.viewportEndOffset
            }
        }
    }
}
