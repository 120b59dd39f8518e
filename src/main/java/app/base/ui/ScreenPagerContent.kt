package app.base.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.model.EmptyState

/**
 * The screen's list, for callers that pass the screen first: the same as
 * screen.PagerScreenContent(modifier, emptyState, isRefreshEnabled, content), with content run on
 * the list's LazyListScope. Pull-to-refresh is off unless isRefreshEnabled is given.
 */
@Composable
fun PagerScreenContent(
    screen: BaseComposeScreen,
    modifier: Modifier,
    emptyState: EmptyState,
    isRefreshEnabled: Boolean = false,
    content: LazyListScope.() -> Unit,
) {
    screen.PagerScreenContent(modifier, emptyState, isRefreshEnabled) { scope ->
        (scope as LazyListScope).content()
    }
}
