/*
 * Draws the wrapped content, then paints fading color strips of the given width over its left and
 * right edges. Each strip is drawn only while its State<Boolean> reads false, and because the
 * states are read during drawing, a change to either one causes a redraw.
 */
package app.ui.extension

import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.unit.Dp

class BorderDrawFunction(
    private val width: Dp,
    private val startBrush: State<Boolean>,
    private val color: Color,
    private val endBrush: State<Boolean>

) : (ContentDrawScope) -> Unit {
    override fun invoke(drawWithContent: ContentDrawScope) {
        val widthPx = with(drawWithContent) { width.toPx() }
        // Content comes first so the strips are painted over it.
        drawWithContent.drawContent()

        if (!startBrush.value) {
            drawWithContent.drawRect(
                brush = Brush.horizontalGradient(
                    colors = listOf(color, Color.Transparent),
                    startX = 0.0f,
                    endX = widthPx
                ),
                size = Size(widthPx, drawWithContent.size.height)
            )
        }

        if (!endBrush.value) {
            // With no size given, the strip runs from topLeft to the far corner, so at 32 px on a
            // 300 px width it covers x 268 to 300 at full height.
            drawWithContent.drawRect(
                brush = Brush.horizontalGradient(
                    colors = listOf(Color.Transparent, color),
                    startX = drawWithContent.size.width - widthPx,
                    endX = drawWithContent.size.width
                ),
                topLeft = Offset(drawWithContent.size.width - widthPx, 0.0f)
            )
        }
    }

}
