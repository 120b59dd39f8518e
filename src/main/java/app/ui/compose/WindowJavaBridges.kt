@file:JvmName("WindowJavaBridges")

package app.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupProperties

// Java callers reach the window composables whose JVM names are mangled (they take an IntOffset)
// through these. IntOffset values come in as their packed Long (x in the high 32 bits, y in the low).

/** Compose's Popup at the default top-start alignment, moved by the packed [offset]. */
@Composable
fun popup(offset: Long, onDismissRequest: (() -> Unit)?, properties: PopupProperties, content: @Composable () -> Unit) {
    Popup(offset = IntOffset((offset shr 32).toInt(), offset.toInt()), onDismissRequest = onDismissRequest, properties = properties, content = content)
}
