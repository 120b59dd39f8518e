package app.tabs2

import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import app.ui.extension.FadingEdgeModifier

/**
 * Fades both horizontal edges of the content into color over width.
 */
fun Modifier.horizontalFadingEdge(color: Color, width: Dp): Modifier = composed {
    FadingEdgeModifier(color, width).invoke(this, currentComposer, 0)
}
