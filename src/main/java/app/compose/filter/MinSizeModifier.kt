/*
 * Enforces a minimum size given in Dp. The child is measured with the incoming constraints
 * unchanged. The layout then takes the larger of child size and minimum on each axis, and the
 * child is centered in any extra space.
 */
package app.compose.filter

import androidx.compose.ui.layout.LayoutModifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.DpSize
import kotlin.math.max

data class MinSizeModifier(
    val packedSize: DpSize,
) : LayoutModifier {
    override fun MeasureScope.measure(measurable: Measurable, constraints: Constraints): MeasureResult {
        val placeable: Placeable = measurable.measure(constraints)
        // Example: a child 30 px wide with a 48dp minimum at density 1 gives a width of 48 px and
        // a child x offset of 9.
        val width: Int = max(placeable.width, packedSize.width.roundToPx())
        val height: Int = max(placeable.height, packedSize.height.roundToPx())
        return layout(width, height, placementBlock = CenteredPlacementBlock(width, height, placeable))
    }
}
