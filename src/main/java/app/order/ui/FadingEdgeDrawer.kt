/*
 * Draws the content first and then paints a horizontal colour-to-transparent gradient over a strip
 * at the left edge, for use as a drawWithContent lambda.
 */
package app.order.ui

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.unit.Dp

/**
 * 콘텐츠를 그린 뒤 왼쪽 가장자리에 [color]에서 투명으로 바뀌는 그라디언트를 덧그리는 Draw lambda.
 * 그라디언트 영역의 너비는 [sizeDp]이다.
 */
class FadingEdgeDrawer(
    private val sizeDp: Dp,
    private val fadeLength: Float,
    private val color: Color
) : (ContentDrawScope) -> Unit {
    override fun invoke(drawScope: ContentDrawScope) {
        // The conversion runs inside the draw scope, so the strip width follows the current
        // density.
        val pxSize = with(drawScope) { sizeDp.toPx() }
        drawScope.drawContent()
        // The default clamp tiling keeps x below fadeLength at the solid colour. For example, 28dp
        // at density 2 gives 56px with fadeLength 30, so 0–30 is solid and 30–56 fades. A 0dp size
        // draws nothing.
        drawScope.drawRect(
            brush = Brush.horizontalGradient(
                colors = listOf(color, Color.Transparent),
                startX = fadeLength,
                endX = pxSize
            ),
            size = Size(pxSize, drawScope.size.height)
        )
    }
}
