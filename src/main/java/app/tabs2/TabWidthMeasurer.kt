/*
 * Layout callback for one tab, identified by lastIndex, that fills a shared widths array and a
 * running pixel total. Each tab records its width once. When the last tab reports, the code checks
 * whether the row fits in availableWidth and, if it does, spreads the leftover space across every
 * stored width.
 */
package app.tabs2

import android.content.Context
import androidx.compose.ui.geometry.Offset
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.MutableState
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.ui.unit.dp
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInParent
import androidx.compose.ui.layout.boundsInRoot

internal class TabWidthMeasurer(
    private val widths: Array<Float>,
    private val lastIndex: Int,
    private val offsetState: MutableState<Float>,
    private val context: Context,
    private val tabs: List<Any?>,
    private val startPadding: PaddingValues,
    private val endPadding: PaddingValues,
    private val availableWidth: Int,
    private val overflowState: MutableState<Boolean>,
    private val scrollDone: MutableState<Boolean>
    ) : (LayoutCoordinates) -> Unit {
    override fun invoke(it: LayoutCoordinates) {
        val bounds = it.boundsInRoot()
        val bottom = bounds.bottom

        // Measure each tab only once
        if (widths[lastIndex].toInt() == 0) {
            // The width in pixels is the right edge minus the left edge of the root-relative
            // bounds. offsetState keeps the pixel sum, while widths stores dp.
            val itemWidthPx = Offset(bounds.right, bottom).x -
                    Offset(bounds.left, bottom).x

            offsetState.value = offsetState.value + itemWidthPx
            widths[lastIndex] = itemWidthPx / context.resources.displayMetrics.density
        }
        // Only the last tab's callback runs the fit check, using whatever pixel total has been
        // gathered so far.
        if (lastIndex == tabs.lastIndex) {
            val layoutDirection = androidx.compose.ui.unit.LayoutDirection.Ltr
            val startPaddingPx = startPadding.calculateStartPadding(layoutDirection).value * context.resources.displayMetrics.density
            val startPaddingEndPx = startPadding.calculateEndPadding(layoutDirection).value * context.resources.displayMetrics.density
            var itemPaddingEnd = endPadding
            val endPaddingPx = itemPaddingEnd.calculateStartPadding(layoutDirection).value * context.resources.displayMetrics.density
            val endPaddingEndPx = itemPaddingEnd.calculateEndPadding(layoutDirection).value * context.resources.displayMetrics.density

            val itemLength = tabs.size.toFloat()
            val itemLengthPadding = offsetState.value + startPaddingPx + startPaddingEndPx
            val available = availableWidth.toFloat()
            // Gives the leftover pixels per tab. For example, available 1080, a tab total of 780,
            // no start padding and 3 tabs give 100 px each.
            val itemWidthPadded = (available - itemLengthPadding) / itemLength

            val fullBounds = it.boundsInParent()
            // The row width estimate is the end padding per tab times the count, plus this last
            // tab's right edge within its parent.
            val totalWidth = (endPaddingPx + endPaddingEndPx) * itemLength +
                    Offset(fullBounds.right, fullBounds.bottom).x

            if (totalWidth < available) {
                // Half the per-tab leftover, in dp, goes on each side, so 100 px at density 2.5
                // gives 20dp per side. Only this branch writes overflowState, and only to false.
                val remainingSpacePerSide = itemWidthPadded / context.resources.displayMetrics.density / 2
                itemPaddingEnd = PaddingValues(horizontal = remainingSpacePerSide.dp)
                overflowState.value = false
            }

            // scrollDone makes the widening happen once. Each width gains start plus end padding
            // in dp, matching the units stored earlier.
            if (!scrollDone.value && !overflowState.value) {
                for (i in widths.indices) {
                    widths[i] = widths[i] + itemPaddingEnd.calculateStartPadding(layoutDirection).value + itemPaddingEnd.calculateEndPadding(layoutDirection).value
                }

                // Trigger a state update
                scrollDone.value = true
            }
        }
    }
}
