/*
 * Converts two float states into a rounded pixel IntOffset whenever the offset modifier asks for
 * it, so the states are read at placement time rather than during composition.
 */
package app.ui.content

import androidx.compose.runtime.State
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import kotlin.math.roundToInt

internal class PhotoOffsetLambda(
    private val offsetXState: State<Float>,
    private val offsetYState: State<Float>
) : (Density) -> IntOffset {
    /**
     * The density argument is unused and the values are taken as pixels already, so 12.6 and -3.4
     * become IntOffset(13, -3).
     */
    override fun invoke(density: Density): IntOffset {
        val offsetXPx = offsetXState.value.roundToInt()
        val offsetYPx = offsetYState.value.roundToInt()
        return IntOffset(offsetXPx, offsetYPx)
    }
}
