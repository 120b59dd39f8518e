package mvi

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import screenstate.ScreenState

/**
 * The body of a list screen: one lazy column that scrolls with the screen state's list state,
 * its rows added by content.
 */
@Composable
fun ScreenScaffold(
    modifier: Modifier = Modifier,
    screenState: ScreenState,
    content: LazyListScope.() -> Unit,
) {
    LazyColumn(
        modifier = modifier,
        state = screenState.listState,
        content = content,
    )
}
