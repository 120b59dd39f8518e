/*
 * Draws the wrapped content and then paints a vertical gradient over its bottom fadeHeight, from
 * transparent at the top of that band to fadeColor at the bottom edge, so the content appears to
 * fade into fadeColor.
 */
package app.order.ui

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.unit.Dp

// 하단 컨텐츠 페이드 처리
class BottomFadeDraw(
    private val fadeHeight : Dp,
    private val fadeColor : Color
) : (ContentDrawScope) -> Unit {

    override fun invoke(drawWithContent: ContentDrawScope) {
        val height = with(drawWithContent) { fadeHeight.toPx() }
        // Content is drawn before the rectangle so the gradient lies on top of it; in the other
        // order the content would cover the fade.
        drawWithContent.drawContent()
        drawWithContent.drawRect(
            brush = Brush.verticalGradient(
                listOf(Color.Transparent, fadeColor),
                drawWithContent.size.height - height,
                drawWithContent.size.height
            ),
            topLeft = Offset(0f, drawWithContent.size.height - height)
        )
    }
}
