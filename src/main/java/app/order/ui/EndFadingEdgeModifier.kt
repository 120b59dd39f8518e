package app.order.ui

import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import app.ui.extension.BorderDrawFunction

/** 끝 쪽 가장자리에 [color] 그라데이션 페이드 처리 */
fun Modifier.endFadingEdge(color: Color, fadeLength: Dp): Modifier = composed {
    // Keyed on both arguments, so the drawer is rebuilt only when the fade length or color
    // changes.
    val drawer = remember(fadeLength, color) {
        // Only the end edge fades, over its last fadeLength; a true start state leaves the start
        // edge to startFadingEdge.
        BorderDrawFunction(fadeLength, mutableStateOf(true), color, mutableStateOf(false))
    }
    drawWithContent(drawer)
}
