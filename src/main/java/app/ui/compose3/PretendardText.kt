/*
 * Wraps Material's Text so that app text gets the default font family, an optional background
 * colour and includeFontPadding off unless asked. Both overloads merge the background and the
 * platform style into the caller's style. An unspecified background keeps the style's own
 * background, while the platform style always replaces the style's. Only the String form can
 * shrink its font to fit, driven by a remembered scale that its layout callback lowers and that
 * causes a recomposition.
 */
@file:JvmName("PretendardText")

package app.ui.compose3

import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.isSpecified

/**
 * The app's text. Java callers reach it as PretendardText.Text with an explicit Composer, so the
 * parameter order is fixed: their default masks place fontFamily at slot 7, between fontWeight
 * and letterSpacing. includeFontPadding goes into the style's platform style; autoSize
 * shrinks the font in 10 % steps, down to half, while the laid-out text overflows.
 */
@JvmName("Text")
@Composable
fun PretendardText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    background: Color = Color.Unspecified,
    fontSize: TextUnit = TextUnit.Unspecified,
    fontStyle: FontStyle? = null,
    fontWeight: FontWeight? = null,
    fontFamily: FontFamily? = PretendardFontFamily,
    letterSpacing: TextUnit = TextUnit.Unspecified,
    textDecoration: TextDecoration? = null,
    textAlign: TextAlign? = null,
    lineHeight: TextUnit = TextUnit.Unspecified,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    onTextLayout: (TextLayoutResult) -> Unit = {},
    style: TextStyle = LocalTextStyle.current,
    includeFontPadding: Boolean = false,
    autoSize: Boolean = false,
) {
    // Keyed on text, so a new text starts again at full size, while the same text keeps its
    // shrunken scale across recompositions.
    var scale by remember(text) { mutableFloatStateOf(1f) }
    // An explicit fontSize wins over the style's size. When neither is specified, autoSize has no
    // effect.
    val size = if (fontSize.isSpecified) fontSize else style.fontSize
    // With autoSize the size is the base size times scale, for example 16sp, then 14.4sp, then
    // 12.96sp as overflowing layouts come back.
    Text(
        text = text,
        modifier = modifier,
        color = color,
        fontSize = if (autoSize && size.isSpecified) size * scale else fontSize,
        fontStyle = fontStyle,
        fontWeight = fontWeight,
        fontFamily = fontFamily,
        letterSpacing = letterSpacing,
        textDecoration = textDecoration,
        textAlign = textAlign,
        lineHeight = lineHeight,
        overflow = overflow,
        softWrap = softWrap,
        maxLines = maxLines,
        onTextLayout = { result ->
            if (autoSize && size.isSpecified && result.hasVisualOverflow && scale > 0.5f) {
                // Each overflowing layout cuts the scale by 10 % and recomposes. The last cut is
                // taken from about 0.53, so the smallest scale is about 0.48, which turns 16sp
                // into about 7.7sp after seven steps.
                scale *= 0.9f
            } else {
                // The caller's onTextLayout sees only the layout that is kept: one with no
                // overflow, or one at the smallest scale. It never sees the discarded intermediate
                // layouts.
                onTextLayout(result)
            }
        },
        style = style.merge(
            TextStyle(
                background = background,
                platformStyle = PlatformTextStyle(includeFontPadding = includeFontPadding),
            )
        ),
    )
}

/**
 * The AnnotatedString form, with inline content. Java callers reach it as
 * PretendardText.AnnotatedText.
 */
@JvmName("AnnotatedText")
@Composable
fun PretendardText(
    text: AnnotatedString,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    background: Color = Color.Unspecified,
    fontSize: TextUnit = TextUnit.Unspecified,
    letterSpacing: TextUnit = TextUnit.Unspecified,
    textAlign: TextAlign? = null,
    lineHeight: TextUnit = TextUnit.Unspecified,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    onTextLayout: (TextLayoutResult) -> Unit = {},
    style: TextStyle = LocalTextStyle.current,
    includeFontPadding: Boolean = false,
    inlineContent: Map<String, InlineTextContent> = mapOf(),
) {
    // This form sets no font family, style or weight, so those come from the style or from the
    // string's own span styles. It has no autoSize.
    Text(
        text = text,
        modifier = modifier,
        color = color,
        fontSize = fontSize,
        letterSpacing = letterSpacing,
        textAlign = textAlign,
        lineHeight = lineHeight,
        overflow = overflow,
        softWrap = softWrap,
        maxLines = maxLines,
        inlineContent = inlineContent,
        onTextLayout = onTextLayout,
        style = style.merge(
            TextStyle(
                background = background,
                platformStyle = PlatformTextStyle(includeFontPadding = includeFontPadding),
            )
        ),
    )
}
