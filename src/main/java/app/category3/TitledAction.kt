/*
 * Pairs a title with an action and hands both to SortButton when invoked.
 */
package app.category3

import androidx.compose.runtime.Composable

class TitledAction(
    val title: String,
    val content: () -> Unit,
) {
    @Composable
    operator fun invoke() {
        SortButton(content, title)
    }
}
