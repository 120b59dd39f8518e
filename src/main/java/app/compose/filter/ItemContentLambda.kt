/*
 * Adapts a plain composable to a lazy-list item slot by invoking it unchanged.
 */
package app.compose.filter

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

private class ItemContentLambda(
    private val content: @Composable () -> Unit
) {

    @Composable
    operator fun invoke(scope: LazyItemScope) {
        content()
    }
}
