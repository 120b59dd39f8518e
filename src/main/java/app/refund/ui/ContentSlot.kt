/*
 * Wraps a composable lambda so it can be invoked with an animated-visibility scope, drawing the
 * lambda inside a Column.
 */
package app.refund.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable

internal class ContentSlot(
    private val slot: @Composable () -> Unit
) {

    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        Column {
            slot()
        }
    }
}
