/*
 * Sets both scale axes of one star's graphics layer: the star takes the animated alphaValue while
 * isSelected is true and its index lies within 1..selectedCount, and stays at 1 otherwise.
 */
package review

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.GraphicsLayerScope

class RatingAlphaLambda(
    private val index: Int,
    private val isSelected: MutableState<Boolean>,
    private val selectedCount: MutableState<Int>,
    private val alphaValue: State<Float>,
) : Function1<GraphicsLayerScope, Unit> {
    override fun invoke(graphicsLayer: GraphicsLayerScope) {
        // Example: with selectedCount 3 and isSelected true, stars 1 to 3 scale by alphaValue, and
        // stars 4 and 5 stay at 1f.
        graphicsLayer.scaleX = if (isSelected.value && index in 1..selectedCount.value) {
            alphaValue.value
        } else {
            1f
        }

        graphicsLayer.scaleY = if (isSelected.value && index in 1..selectedCount.value) {
            alphaValue.value
        } else {
            1f
        }
    }
}
