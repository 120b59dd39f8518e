package app.ui.extension

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.Modifier

/**
 * A click without ripple that reports its presses to the given interaction source, so the caller can
 * draw its own pressed state from it. A disabled element takes no clicks.
 */
fun Modifier.interactionClickable(
    disabled: Boolean = false,
    interactionSource: MutableInteractionSource,
    onClick: () -> Unit
): Modifier = clickable(enabled = !disabled, interactionSource = interactionSource, onClick = onClick)
