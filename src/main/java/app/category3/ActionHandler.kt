/*
 * Renders a FilterCountButton when invoked, passing eventName as its filterCount and clickAction
 * as onClick.
 */
package app.category3

import androidx.compose.runtime.Composable

class ActionHandler(
    private val eventName: String,
    private val clickAction: () -> Unit
) {
    @Composable
    operator fun invoke() {
        FilterCountButton(onClick = clickAction, filterCount = eventName)
    }
}
