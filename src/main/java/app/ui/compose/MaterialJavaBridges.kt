@file:JvmName("MaterialJavaBridges")

package app.ui.compose

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.Tab
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ButtonElevation
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

// Java callers reach the Material composables and defaults whose JVM names are mangled (they take
// Color or Dp) through these. Dp values come in as their Float value, Color as its packed Long.
// Parameters the Java call left at their defaults keep Material's defaults.

/** Material's (M2) Tab with its default enabled state, interaction source and content colors. */
@Composable
fun tab(selected: Boolean, onClick: () -> Unit, modifier: Modifier, content: @Composable ColumnScope.() -> Unit) {
    Tab(selected = selected, onClick = onClick, modifier = modifier, content = content)
}

/** Material 3 button colors from a container and a content color; the disabled ones are the defaults. */
@Composable
fun buttonColors(containerColor: Long, contentColor: Long): ButtonColors =
    ButtonDefaults.buttonColors(containerColor = Color(containerColor.toULong()), contentColor = Color(contentColor.toULong()))

/** Material 3 button elevation, each state's elevation given in dp. */
@Composable
fun buttonElevation(
    defaultElevation: Float,
    pressedElevation: Float,
    focusedElevation: Float,
    hoveredElevation: Float,
    disabledElevation: Float,
): ButtonElevation = ButtonDefaults.buttonElevation(
    Dp(defaultElevation),
    Dp(pressedElevation),
    Dp(focusedElevation),
    Dp(hoveredElevation),
    Dp(disabledElevation),
)
