/*
 * Wraps EventNotificationSetting as a lazy-list item, passing the enabled flag and
 * OpenOrdersAction through unchanged.
 */
package app.home3

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import menu.EventNotificationSetting

internal fun SwitchRowItem(
    enabled: Boolean,
    state: OpenOrdersAction,
): @Composable LazyItemScope.() -> Unit = {
    EventNotificationSetting(
        enabled,
        state
    )
}
