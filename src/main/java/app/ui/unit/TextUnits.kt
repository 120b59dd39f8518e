package app.ui.unit

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/** A design size in sp, as the payback screens write their font sizes and line heights. */
fun Int.toTextUnit(): TextUnit = this.sp

fun Double.toTextUnit(): TextUnit = this.sp
