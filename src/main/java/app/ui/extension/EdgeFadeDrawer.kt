/*
 * A draw lambda that paints the content and then overlays two gradients. The left one fades from
 * color to transparent, and the right one from transparent to color, each edgeWidth wide after
 * converting the Dp value to pixels.
 */
package app.ui.extension

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.unit.Dp

class EdgeFadeDrawer(
    private val widthPx: Dp,
    private val color: Color
) : (ContentDrawScope) -> Unit {
    override fun invoke(scope: ContentDrawScope) {
        scope.apply {
            val edgeWidth = widthPx.toPx()
            // Content is drawn first so both gradients paint on top of it.
            drawContent()

            // 왼쪽 그라데이션
            drawRect(
                brush = Brush.horizontalGradient(
                    colors = listOf(
                        color,
                        Color.Transparent
                    ),
                    startX = 0f,
                    endX = edgeWidth
                ),
                size = Size(edgeWidth, this.size.height)
            )

            // 오른쪽 그라데이션
            drawRect(
                brush = Brush.horizontalGradient(
                    colors = listOf(
                        Color.Transparent,
                        color
                    ),
                    startX = this.size.width - edgeWidth,
                    endX = this.size.width
                ),
                topLeft = Offset(this.size.width - edgeWidth, 0f)
            )
        }
    }
}
