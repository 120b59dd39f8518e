package app.base.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.platform.LocalDensity
import ui.motion.DefaultScrollableNodeHolder

/**
 * Draws [content] in a bar whose height follows [state]: maxHeight when expanded, shrinking to
 * minHeight as the content below scrolls up.
 */
@Composable
fun CollapsingTopBar(content: @Composable () -> Unit, state: DefaultScrollableNodeHolder) {
    val density = LocalDensity.current
    state.collapseRange = with(density) { (state.maxHeight - state.minHeight).toPx() }
    val height = with(density) { state.maxHeight - state.collapsedOffset.floatValue.toDp() }
    Box(modifier = Modifier.fillMaxWidth().height(height).clipToBounds()) {
        content()
    }
}
