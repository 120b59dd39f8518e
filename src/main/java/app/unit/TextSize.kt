package app.unit

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/**
 * A text size or line height given in sp as a whole number, as the product cards' font sizes are.
 */
fun textSizeSp(size: Int): TextUnit = size.sp
