/*
 * Holds a shared ActionController in a composition local, defaulting to NullProvider(), so every
 * impressionRegistration element under ImpressionStateProvider uses one state.
 */
package app.impression

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

val LocalImpressionState: ProvidableCompositionLocal<ActionController?> =
    staticCompositionLocalOf(NullProvider())

@Composable
fun ImpressionStateProvider(
    value: ActionController,
    content: @Composable () -> Unit,
) {
    CompositionLocalProvider(
        LocalImpressionState provides value,
        content = content,
    )
}
