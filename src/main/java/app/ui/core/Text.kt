/*
 * Two overloads forward a String or an AnnotatedString to PretendardText, passing modifier and
 * style on unchanged. style has no default, so every caller picks one.
 */
package app.ui.core

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import app.ui.compose3.PretendardText

/** The app's text in its Pretendard font (PretendardText), plain or annotated. */
@Composable
fun Text(text: String, modifier: Modifier = Modifier, style: TextStyle) =
    PretendardText(text = text, modifier = modifier, style = style)

/**
 * Chosen when text is an AnnotatedString.
 */
@Composable
fun Text(text: AnnotatedString, modifier: Modifier = Modifier, style: TextStyle) =
    PretendardText(text = text, modifier = modifier, style = style)
