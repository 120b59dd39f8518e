/*
 * Measures the label's children without placing them and publishes their largest width and height,
 * in pixels and in sp, to shared state. The text field uses this state to size the toggle
 * placeholder and reserve room on the last line. The layout reports zero size, so this content
 * takes no space and nothing in it is placed.
 */
package ui.textfield

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints

class TextMeasurePolicy(
    private val measureState: MutableState<TextMeasureState>,
) : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints,
    ): MeasureResult {
        val placeables = ArrayList<Placeable>(measurables.size)

        var i = 0
        while (i < measurables.size) {
            // Each child gets the incoming constraints unchanged.
            placeables.add(measurables[i].measure(constraints))
            i++
        }

        var maxW = 0
        var maxH = 0
        for (j in placeables.indices) {
            val placeable = placeables[j]
            maxW = maxOf(maxW, placeable.width)
            maxH = maxOf(maxH, placeable.height)
        }

        // Writing state here makes readers recompose with the new size; with no children, every
        // value is 0.
        measureState.value = TextMeasureState(maxW, maxH, maxW.toSp(), maxH.toSp())

        // Only measures the toggle; nothing is placed here
        return layout(
            0,
            0,
            placementBlock = PlacementLambda.instance
        )
    }

    /**
     * A single shared no-op placement block, so no new lambda is created on each pass.
     */
    class PlacementLambda : Function1<Placeable.PlacementScope, Unit> {
        override fun invoke(it: Placeable.PlacementScope) {
        }

        companion object {
            val instance = PlacementLambda()
        }
    }
}
