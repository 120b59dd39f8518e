package app.compose.content

import androidx.compose.material.ContentAlpha
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.compositeOver

/**
 * The colours a button takes when its caller gives none, as Material's button defaults draw them
 * from the theme: content on the primary colour, and the faded surface colours while disabled.
 */
object ColorDefaults {
    /** Text and icons on the button: the theme's colour for content on primary. */
    val contentColor: Color
        @Composable get() = MaterialTheme.colors.onPrimary

    /** A disabled button's background: 12 % of on-surface over the surface. */
    val disabledBackgroundColor: Color
        @Composable get() = MaterialTheme.colors.onSurface.copy(alpha = 0.12f).compositeOver(MaterialTheme.colors.surface)

    /** A disabled button's text and icons: on-surface at the disabled content alpha. */
    val disabledContentColor: Color
        @Composable get() = MaterialTheme.colors.onSurface.copy(alpha = ContentAlpha.disabled)
}
