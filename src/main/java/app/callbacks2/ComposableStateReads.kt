package app.callbacks2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import kotlinx.coroutines.flow.StateFlow

/**
 * The flow's current value as read while composing (reader is the screen or the scope reading
 * it): the composition recomposes when a new value arrives.
 */
@Composable
internal fun <T> StateFlow<T>.collectAsComposableState(reader: Any): T =
    collectAsState().value
