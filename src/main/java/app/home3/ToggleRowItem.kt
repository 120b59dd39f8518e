/*
 * Wraps ToggleRow as a lazy-list item, always passing true as its first argument, followed by
 * enabled and state.
 */
package app.home3

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import toggle.ToggleRow

internal fun ToggleRowItem(
    enabled: Boolean,
    state: ItemSelectAction,
): @Composable LazyItemScope.() -> Unit = {
    ToggleRow(
        true,
        enabled,
        state
    )
}
