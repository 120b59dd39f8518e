package app.ui.effect

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import app.order.ui.startFadingEdge as fadingEdgeFrom

/**
 * A fade of the given width at the start edge, from color to transparent, beginning at the edge
 * itself (app.order.ui.startFadingEdge with no start offset).
 */
fun Modifier.startFadingEdge(color: Color, width: Dp): Modifier = fadingEdgeFrom(color, width, 0f)
