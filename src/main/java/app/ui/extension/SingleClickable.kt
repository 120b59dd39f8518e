package app.ui.extension

import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.semantics.Role

/**
 * Tappable once per burst: of taps that come within 300 ms of each other only the last runs
 * onClick (multipleEventsCutter). showIndication draws the theme's press indication; role goes to
 * the click's semantics.
 */
fun Modifier.singleClickable(
    showIndication: Boolean,
    role: Role?,
    onClick: () -> Unit,
): Modifier = composed {
    multipleEventsCutter { events ->
        clickable(
            interactionSource = remember { MutableInteractionSource() },
            indication = if (showIndication) LocalIndication.current else null,
            role = role,
            onClick = { events.onEvent(onClick) },
        )
    }
}
