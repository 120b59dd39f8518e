/*
 * Renders the greeting content as one list entry, passing it the given title and click callback.
 */
package app.home3

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.fragment.actions.UserGreeting

class ServiceCenterItem(
    private val title: String,
    private val state: () -> Unit,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        UserGreeting.UserGreetingContent(title, state)
    }
}
