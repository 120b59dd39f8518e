package app.ui.unit

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/**
 * A text size in sp that the system font scale does not enlarge: the value is divided by the
 * current fontScale, so the text keeps the size the design gives it.
 */
val Int.textSp: TextUnit
    @Composable get() = (this / LocalDensity.current.fontScale).sp

val Double.textSp: TextUnit
    @Composable get() = (this / LocalDensity.current.fontScale).sp
