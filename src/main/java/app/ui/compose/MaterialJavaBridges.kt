@file:JvmName("MaterialJavaBridges")

package app.ui.compose

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.Tab
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

// Java callers reach the Material (M2) composables whose JVM names are mangled (they take Color
// or Dp) through these. Parameters the Java call left at their defaults keep Material's defaults.

/** Material's Tab with its default enabled state, interaction source and content colors. */
@Composable
fun tab(selected: Boolean, onClick: () -> Unit, modifier: Modifier, content: @Composable ColumnScope.() -> Unit) {
    Tab(selected = selected, onClick = onClick, modifier = modifier, content = content)
}
