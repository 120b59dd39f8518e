/*
 * Wraps Compose layout, text and geometry APIs in plain JVM functions so Java code can call them.
 * Each bridge rebuilds the value class from a raw Float (Dp) or a packed Long (Color, TextUnit,
 * Offset, TextRange, IntSize), calls the Kotlin API, and unpacks any value-class result back into
 * a Long. The file-level suppression lets it use the packed-Long constructors and packedValue,
 * which Compose keeps internal.
 */
@file:JvmName("ComposeJavaBridges")
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.compose

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.TextUnit

// Java callers reach the Dp / Color / TextUnit taking Compose functions through these: their own
// JVM names are mangled. Dp values come in as their Float value, Color and TextUnit as their
// packed Long.

fun padding(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float): Modifier =
    modifier.padding(Dp(start), Dp(top), Dp(end), Dp(bottom))

/**
 * These share the Kotlin names, and Java tells the overloads apart only by argument count: five
 * means per side, three means horizontal/vertical, two means all sides.
 */
fun padding(modifier: Modifier, horizontal: Float, vertical: Float): Modifier =
    modifier.padding(Dp(horizontal), Dp(vertical))

fun padding(modifier: Modifier, all: Float): Modifier = modifier.padding(Dp(all))

/**
 * Each of the two values applies to both opposite sides.
 */
fun paddingValues(horizontal: Float, vertical: Float): PaddingValues = PaddingValues(Dp(horizontal), Dp(vertical))

fun paddingValues(start: Float, top: Float, end: Float, bottom: Float): PaddingValues =
    PaddingValues(Dp(start), Dp(top), Dp(end), Dp(bottom))

fun width(modifier: Modifier, width: Float): Modifier = modifier.width(Dp(width))

fun height(modifier: Modifier, height: Float): Modifier = modifier.height(Dp(height))

fun size(modifier: Modifier, size: Float): Modifier = modifier.size(Dp(size))

fun size(modifier: Modifier, width: Float, height: Float): Modifier = modifier.size(Dp(width), Dp(height))

fun heightIn(modifier: Modifier, min: Float, max: Float): Modifier = modifier.heightIn(Dp(min), Dp(max))

/**
 * Scales by the density, for example 16f at density 2.0 gives 32f pixels.
 */
fun toPx(density: Density, dp: Float): Float = with(density) { Dp(dp).toPx() }

fun roundedCornerShape(size: Float): RoundedCornerShape = RoundedCornerShape(Dp(size))

/**
 * The Long must be a Color's packed value, where an sRGB colour keeps its ARGB bits in the upper
 * 32 bits, not a plain ARGB int widened to Long.
 */
fun copyColor(style: TextStyle, color: Long): TextStyle = style.copy(color = Color(color.toULong()))

/**
 * The Long carries both the unit type and the float value, as taken from a TextUnit's packedValue
 * or from textUnitUnspecified.
 */
fun copyFontSize(style: TextStyle, fontSize: Long): TextStyle = style.copy(fontSize = TextUnit(fontSize))

fun copyColorAndWeight(style: TextStyle, color: Long, fontWeight: FontWeight?): TextStyle =
    style.copy(color = Color(color.toULong()), fontWeight = fontWeight)

/**
 * A packed TextRange holds start in the upper 32 bits and end in the lower, for example start 2
 * and end 5 is (2L shl 32) or 5.
 */
fun textRangeStart(range: Long): Int = TextRange(range).start

fun textRangeEnd(range: Long): Int = TextRange(range).end

/**
 * The nullable return type makes Kotlin box the IntSize, so Java receives an object.
 */
fun intSize(packed: Long): IntSize? = IntSize(packed)

/**
 * As a composable, this must be called from Java with the composer arguments.
 */
@Composable
fun buttonColors(containerColor: Long): ButtonColors = ButtonDefaults.buttonColors(containerColor = Color(containerColor.toULong()))

@Composable
fun horizontalDivider(modifier: Modifier, thickness: Float, color: Long) {
    HorizontalDivider(modifier, Dp(thickness), Color(color.toULong()))
}

fun background(modifier: Modifier, color: Long, shape: Shape): Modifier = modifier.background(Color(color.toULong()), shape)

// Offset values come in and go out as their packed Long.
fun offset(packed: Long): Offset = Offset(packed)

/**
 * Together with offset(), this round-trips an Offset through its Long.
 */
fun packedValue(offset: Offset): Long = offset.packedValue

fun offsetZero(): Long = Offset.Zero.packedValue

fun offsetX(packed: Long): Float = Offset(packed).x

fun offsetY(packed: Long): Float = Offset(packed).y

/**
 * Adds component-wise, for example (1,2) plus (3,4) gives the packed (4,6).
 */
fun offsetPlus(a: Long, b: Long): Long = (Offset(a) + Offset(b)).packedValue

fun rect(topLeft: Long, bottomRight: Long): Rect = Rect(Offset(topLeft), Offset(bottomRight))

/**
 * The left and top edges count as inside, the right and bottom edges do not.
 */
fun rectContains(rect: Rect, offset: Long): Boolean = rect.contains(Offset(offset))

fun borderStroke(width: Float, color: Long): BorderStroke = BorderStroke(Dp(width), Color(color.toULong()))

// TextUnit values as their packed Long.
fun textUnitUnspecified(): Long = TextUnit.Unspecified.packedValue

/**
 * Two values are equal only when both the unit type and the value match.
 */
fun textUnitEquals(a: Long, b: Long): Boolean = TextUnit(a) == TextUnit(b)

fun textUnitHashCode(packed: Long): Int = TextUnit(packed).hashCode()

fun textUnitToString(packed: Long): String = TextUnit(packed).toString()

/** An empty text field value (no text, caret at 0), as TextFieldValue() gives in Kotlin. */
fun emptyTextFieldValue(): TextFieldValue = TextFieldValue()

// A MutableState<Offset> holds boxed Offsets; Java callers box and unbox them through these.
fun boxOffset(packed: Long): Any = Offset(packed)

/**
 * Throws ClassCastException when the boxed value is not an Offset.
 */
fun unboxOffset(boxed: Any): Long = (boxed as Offset).packedValue
