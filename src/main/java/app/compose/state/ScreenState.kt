package app.compose.state

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.remember
import app.base.list.FilterRepositoryHolder
import app.base.list.rememberFilterRepositoryHolder

/**
 * What a screen keeps across recompositions for its scrolling body: the list state that the body
 * shows and that the screen's effects scroll ([callback]).
 */
@Stable
class ScreenState(val callback: FilterRepositoryHolder)

/** A [ScreenState] over a remembered list state. */
@Composable
fun rememberScreenState(): ScreenState {
    val listState = rememberFilterRepositoryHolder()
    return remember(listState) { ScreenState(listState) }
}
