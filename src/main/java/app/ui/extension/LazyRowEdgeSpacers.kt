package app.ui.extension

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Fades both edges of a scrollable horizontal list into [color], [width] wide, while the row can
 * scroll; a row that fits draws plain, and a zero width draws no fade. [startKey] and [endKey]
 * name the row's edge items.
 */
fun Modifier.lazyRowEdgeSpacers(
    state: LazyListState,
    width: Dp,
    color: Color,
    startKey: String,
    endKey: String,
): Modifier = composed {
    if (width <= 0.dp) return@composed this
    val drawer = remember(width, color) { EdgeFadeDrawer(width, color) }
    drawWithContent {
        if (state.canScrollBackward || state.canScrollForward) {
            drawer(this)
        } else {
            drawContent()
        }
    }
}
