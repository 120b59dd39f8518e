package app.order.ui

import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

/** 끝 쪽 가장자리에 [color] 그라데이션 페이드 처리 */
fun Modifier.endFadingEdge(color: Color, fadeLength: Dp): Modifier = composed {
    // Keyed on both arguments, so the drawer is rebuilt only when the fade length or color
    // changes.
    val drawer = remember(fadeLength, color) {
        BottomFadeDraw(fadeLength, color)
    }
    drawWithContent(drawer)
}
