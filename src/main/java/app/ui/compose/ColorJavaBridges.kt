@file:JvmName("ColorJavaBridges")

package app.ui.compose

import androidx.compose.ui.graphics.Color

/*
 * Compose Color is a value class over a packed Long, whose equals/hashCode/toString Java cannot
 * call by name; Java value types that hold colours as Long go through these.
 */

fun colorEquals(a: Long, b: Long): Boolean = Color(a.toULong()) == Color(b.toULong())

fun colorHashCode(packed: Long): Int = Color(packed.toULong()).hashCode()

fun colorToString(packed: Long): String = Color(packed.toULong()).toString()
