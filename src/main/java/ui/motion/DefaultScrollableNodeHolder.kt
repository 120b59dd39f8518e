package ui.motion

import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.unit.Dp

/**
 * State of a top bar that collapses from [maxHeight] down to [minHeight] as the content below it
 * scrolls. Scroll deltas pass through [connection] first, so the bar collapses (or expands)
 * before the content scrolls.
 */
class DefaultScrollableNodeHolder(val minHeight: Dp, val maxHeight: Dp) {

    /**
     * How far the bar has collapsed, in pixels: 0 when fully expanded, [collapseRange] when fully
     * collapsed.
     */
    val collapsedOffset = mutableFloatStateOf(0f)

    /**
     * maxHeight minus minHeight in pixels; the bar sets it from the current density.
     */
    var collapseRange: Float = 0f

    val connection: NestedScrollConnection = object : NestedScrollConnection {
        override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
            val previous = collapsedOffset.floatValue
            val next = (previous - available.y).coerceIn(0f, collapseRange)
            collapsedOffset.floatValue = next
            // Only the part of the delta that moved the bar is consumed.
            return Offset(0f, previous - next)
        }
    }

    fun expand() {
        collapsedOffset.floatValue = 0f
    }
}
