@file:JvmName("MaterialJavaBridges")

package app.ui.compose

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Tab
import androidx.compose.material.contentColorFor
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ButtonElevation
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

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

/**
 * Material's (M2) Surface under a plain JVM name, with Material's parameters and defaults in
 * Material's order, so a Java call with the composer, changed and default masks reads as one on
 * Surface itself.
 */
@JvmName("Surface")
@Composable
fun bridgeSurface(
    modifier: Modifier = Modifier,
    shape: Shape = RectangleShape,
    color: Color = MaterialTheme.colors.surface,
    contentColor: Color = contentColorFor(color),
    border: BorderStroke? = null,
    elevation: Dp = 0.dp,
    content: @Composable () -> Unit,
) {
    Surface(modifier, shape, color, contentColor, border, elevation, content)
}

/**
 * Material's (M2) Divider under a plain JVM name, with Material's parameters and defaults in
 * Material's order (the default color is the onSurface color at 12 % alpha).
 */
@JvmName("Divider")
@Composable
fun bridgeDivider(
    modifier: Modifier = Modifier,
    color: Color = MaterialTheme.colors.onSurface.copy(alpha = 0.12f),
    thickness: Dp = 1.dp,
    startIndent: Dp = 0.dp,
) {
    Divider(modifier, color, thickness, startIndent)
}
