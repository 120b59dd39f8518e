/*
 * Centers one measured child inside a parent of the given size; MinSizeModifier passes it to
 * layout as the placement block.
 */
package app.compose.filter

import androidx.compose.ui.layout.Placeable
import kotlin.math.roundToInt

class CenteredPlacementBlock(
    private val parentWidth: Int,
    private val parentHeight: Int,
    private val placeable: Placeable,
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(layout: Placeable.PlacementScope) {
        // Leftover space is halved and rounded: 17 px to spare gives 8.5, placed at 9.
        val x: Int = ((parentWidth - placeable.width) / 2.0f).roundToInt()
        val y: Int = ((parentHeight - placeable.height) / 2.0f).roundToInt()
        with(layout) {
            placeable.placeRelative(x, y, 0.0f)
        }
    }
}
