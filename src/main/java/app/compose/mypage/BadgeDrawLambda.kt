/*
 * Implements the DrawScope function type, so a Canvas can take an instance directly as onDraw.
 * Each draw pass reads dotOffsetX.value, so the thumb follows that State as it animates without a
 * new instance being built.
 */
package app.compose.mypage

import androidx.compose.runtime.State
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

// Draws a switch: a rounded track and a circular thumb at the animated x position.
class BadgeDrawLambda(
    private val selected: Boolean,
    private val selectedColor: Color,
    private val unselectedColor: Color,
    private val dotColor: Color,
    private val dotRadius: Dp,
    private val dotOffsetX: State<Float>
) : (DrawScope) -> Unit {
    override fun invoke(canvas: DrawScope) {
        val bg = if (selected) selectedColor else unselectedColor
        with(canvas) {
            // No size or topLeft is given, so the track fills the whole canvas; 14dp corners on
            // the 28dp default height make fully round ends.
            drawRoundRect(
                color = bg,
                cornerRadius = CornerRadius(14.dp.toPx(), 14.dp.toPx())
            )
            // Only the x position is animated; the thumb stays vertically centered. The offset is
            // already in pixels, while the radius is converted here.
            drawCircle(
                color = dotColor,
                radius = dotRadius.toPx(),
                center = Offset(dotOffsetX.value, size.height / 2)
            )
        }
    }
}
