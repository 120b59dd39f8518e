package app.graphics

import androidx.compose.ui.graphics.Color

/**
 * Fixed colors that do not follow the app theme. Each name is the color's RGB value.
 */
object BaseColors {
    val c002aff: Color = Color(0xFF002AFF)
}
