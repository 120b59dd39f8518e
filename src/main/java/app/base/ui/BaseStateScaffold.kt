package app.base.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.compose.state.ScreenState

/**
 * A screen's scrolling body over the list state that [screenState] keeps.
 */
@Composable
fun BaseStateScaffold(
    screen: BaseComposeScreen,
    modifier: Modifier = Modifier,
    screenState: ScreenState,
    content: LazyListScope.() -> Unit,
) {
    LazyScreenContent(
        screen = screen,
        modifier = modifier,
        listStateHolder = screenState.callback,
        content = content,
    )
}
