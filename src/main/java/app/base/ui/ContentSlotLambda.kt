/*
 * Wraps composable content in a full-width box of the given height and returns the result as a new
 * composable lambda.
 */
package app.base.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

fun contentSlotLambda(
    height: Dp,
    content: @Composable () -> Unit
): @Composable () -> Unit = {
    Box(modifier = Modifier.fillMaxWidth().height(height)) {
        content()
    }
}
