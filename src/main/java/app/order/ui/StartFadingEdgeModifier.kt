/*
 * Wraps FadingEdgeDrawer in a composed modifier. startOffset becomes the overlay width and
 * fadeSize the pixel where the fade begins. The drawer is rebuilt only when one of the three
 * inputs changes.
 */
package app.order.ui

import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

/**
 * 왼쪽 끝 페이드 아웃 그라디언트를 적용한 Modifier를 반환한다.
 */
fun Modifier.startFadingEdge(color: Color, startOffset: Dp, fadeSize: Float): Modifier = composed {
    val drawer = remember(startOffset, color, fadeSize) {
        FadingEdgeDrawer(startOffset, fadeSize, color)
    }
    drawWithContent(drawer)
}
