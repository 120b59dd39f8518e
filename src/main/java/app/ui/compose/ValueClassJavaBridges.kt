@file:JvmName("ValueClassJavaBridges")
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.compose

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.IntSize

// IntSize and Offset are value classes over a packed Long. Java receives them boxed and cannot
// call their mangled members or box-impl, so it goes through these.

/** The width of a boxed IntSize (the upper 32 bits of its packed value). */
fun intSizeWidth(size: Any): Int = (size as IntSize).width

/** The boxed Offset of a packed value, for a MutableState<Offset>. */
fun boxedOffset(packed: Long): Offset? = Offset(packed)
