/*
 * Draws a full-screen dimmed layer inside an animated visibility block and makes it clickable
 * through the shared clickable extension, with an OverlayClickAction built from kind 3 and the
 * resolver as the click handler.
 */
package cart

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import app.callbacks.OverlayClickAction
import app.theme.AppColors
import app.ui.extension.ComposeExtensions

internal class AnimatedVisibilityItem(
    private val resolver: CartScreenResolver,
) {
    @Composable
    fun render(scope: AnimatedVisibilityScope) {
        // The box fills its whole parent and is tinted with the theme overlay colour at alpha 0.6,
        // so content beneath stays visible but dimmed.
        Box(
            modifier = ComposeExtensions.clickable(
                Modifier.fillMaxSize().background(
                    color = AppColors.overlay.copy(alpha = 0.6f),
                    shape = RectangleShape
                ),
                false,
                null,
                OverlayClickAction(3, resolver),
                15
            )
        )
    }
}
