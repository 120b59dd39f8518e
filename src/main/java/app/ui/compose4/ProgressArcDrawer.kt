/*
 * Draws a flat bar and a circular thumb into a DrawScope. The isGathering flag selects two colors
 * together: startColor and remainColor when true, otherwise endColor and progressColor. The bar's
 * size comes from the constructor's Dp values, and the thumb's position comes from the progress
 * state.
 */
package app.ui.compose4

import androidx.compose.runtime.State
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

// Draws the rounded track and the thumb circle at the animated horizontal position.
class ProgressArcDrawer(val isGathering:Boolean,
                        val startColor:Color,
                        val endColor:Color,
                        val strokeWidth:Dp,
                        val gapSize:Dp,
                        val remainColor:Color,
                        val progressColor: Color,
                        val strokeRadius:Dp,
                        val progress: State<Float>):(DrawScope) -> Unit{
    override fun invoke(scope: DrawScope) {
        with(scope) {
            val drawColor =if(isGathering) startColor else endColor
            drawRoundRect(
                color = drawColor,
                topLeft = Offset(0f, 0f),
                size = Size(strokeWidth.toPx(), gapSize.toPx()),
                cornerRadius = CornerRadius(10.dp.toPx(), 10.dp.toPx()),
            )
            drawCircle(
                color = if(isGathering) remainColor else progressColor,
                radius = strokeRadius.toPx(),
                center = Offset(progress.value, size.height / 2),
            )
        }
        return Unit
    }

}
