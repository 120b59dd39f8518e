/*
 * Composable, run inside an AnimatedVisibility scope, that draws the screen's scroll-to-top button
 * with the given modifier, coroutine scope and button state, and routes its click to the screen's
 * onClickScrollTop.
 */
package app.base.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.ui.Modifier
import kotlinx.coroutines.CoroutineScope
import scroll.ScrollTopButtonState

@Composable
fun AnimatedVisibilityScope.AnimatedVisibilityContent(
    screen: IncParentsPagerScreen,
    it: Modifier,
    data: CoroutineScope,
    pageIndex: ScrollTopButtonState,
) {
    // Keyed on screen, so the callback is rebuilt only when the screen instance changes.
    val onScrollTop = remember(screen) { ScrollTopFunction(receiver = screen) }
    screen.ScrollTopButton(
        modifier = it,
        data = data,
        pageIndex = pageIndex,
        onScrollTop = onScrollTop
    )
}
