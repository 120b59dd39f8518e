/*
 * Flows children into rows from left to right, wrapping when the next child would pass the maximum
 * width, and keeps only the first two rows. Children after those rows are still measured but
 * tagged with offset (-1, -1), then filtered out before FlowLayoutBlock places the rest. The
 * layout spans the full maximum width, and its height is the bottom edge of the last kept child.
 */
package app.search

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset

import java.util.ArrayList

class FlowMeasurePolicy(private val spacing: Dp) : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        var offset = IntOffset.Zero // Start at the top-left

        val space = spacing.toPx().toInt()

        var rowCount = 0
        var rowHeight = 0

        // Only the first two rows are placed; later children get IntOffset(-1, -1)
        val placeableMap = measurables.map {
            val child = it.measure(constraints)

            // A child wraps only when its row already holds something, so an over-wide child sits
            // alone at x 0. Example: maxWidth 300, three children 120 wide, spacing 8px: they land
            // at x 0 and 128, then 256 + 120 exceeds 300, so the third starts row two.
            if (offset.x > 0 && offset.x + child.width > constraints.maxWidth) {
                rowCount++
                val lineHeight = offset.y + rowHeight
                rowHeight = 0
                offset = IntOffset(0, lineHeight + spacing.roundToPx())
            }
            if (rowCount < 2) {
                val placement = offset

                offset = offset.copy(x = offset.x + child.width + space)
                rowHeight = maxOf(rowHeight, child.height)
                child to placement
            } else {
                child to IntOffset(-1, -1)
            }
        }
        val notOwned = placeableMap.filterTo(ArrayList()) { it.second != IntOffset(-1, -1) }
        val maxWidth = constraints.maxWidth
        val lastLine = notOwned.lastOrNull()
        val height = if (lastLine != null) lastLine.first.height + lastLine.second.y else 0
        return layout(maxWidth, height, placementBlock = FlowLayoutBlock(notOwned))
    }

}
