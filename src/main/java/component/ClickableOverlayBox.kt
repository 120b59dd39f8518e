package component

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * Content with a tap target and a color laid over it (transparent, or a tint while pressed). The
 * interaction source is the caller's, so the caller can pick the overlay from its pressed state;
 * the tap shows no ripple.
 */
@Composable
fun ClickableOverlayBox(
    content: @Composable BoxScope.() -> Unit,
    modifier: Modifier,
    overlayColor: Color,
    interactionSource: MutableInteractionSource,
    onClick: () -> Unit,
) {
    Box(modifier = modifier.clickable(interactionSource = interactionSource, indication = null, onClick = onClick)) {
        content()
        Box(modifier = Modifier.matchParentSize().background(overlayColor))
    }
}
