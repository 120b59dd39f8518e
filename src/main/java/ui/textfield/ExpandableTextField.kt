/*
 * Shows text capped at a line limit. When the text overflows, it shortens the text and appends the
 * label composable as an inline toggle at the end of the last visible line. TextMeasurePolicy
 * measures the label off-screen, and TextChangeHandler stores the Text's layout. An effect uses
 * both to choose how many characters to keep. Storing that length in the expand state swaps in the
 * shortened string plus a placeholder sized to the label.
 */
package ui.textfield

import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/**
 * Wraps the string in an AnnotatedString, rebuilt only when the string changes, and passes
 * everything else through.
 */
@Composable
fun ExpandableTextField(
    enabled: Boolean,
    text: String,
    maxLines: Int,
    modifier: Modifier = Modifier,
    minLines: Int = Int.MAX_VALUE,
    label: (@Composable () -> Unit)?,
    color: Color,
    backgroundColor: TextUnit,
    borderColor: TextUnit = TextUnit.Unspecified,
    cursorColor: TextUnit = TextUnit.Unspecified,
    imeAction: TextOverflow = TextOverflow.Clip,
    singleLine: Boolean = true,
    inlineContent: Map<String, InlineTextContent> = emptyMap(),
    onValueChange: (TextLayoutResult) -> Unit = IgnoreInputLambda.instance,
    textStyle: TextStyle = LocalTextStyle.current
) = ExpandableTextFieldImpl(
    enabled = enabled,
    text = remember(text) { AnnotatedString(text) },
    maxLines = maxLines,
    modifier = modifier,
    minLines = minLines,
    label = label,
    color = color,
    backgroundColor = backgroundColor,
    borderColor = borderColor,
    cursorColor = cursorColor,
    imeAction = imeAction,
    singleLine = singleLine,
    inlineContent = inlineContent,
    onValueChange = onValueChange,
    textStyle = textStyle
)

@Composable
fun ExpandableTextFieldImpl(
    enabled: Boolean,
    text: AnnotatedString,
    maxLines: Int,
    modifier: Modifier,
    minLines: Int,
    label: (@Composable () -> Unit)?,
    color: Color,
    backgroundColor: TextUnit,
    borderColor: TextUnit,
    cursorColor: TextUnit,
    imeAction: TextOverflow,
    singleLine: Boolean,
    inlineContent: Map<String, InlineTextContent>,
    onValueChange: (TextLayoutResult) -> Unit,
    textStyle: TextStyle
) {
    // Resets whenever the text changes; full length with isExpanded false means the whole text
    // shows with no toggle.
    val textExpandState = remember(text) {
        mutableStateOf(
            ExpandState(
                collapsedLength = text.length,
                isExpanded = false,
            )
        )
    }
    // TextMeasurePolicy fills this in on its measure pass; it holds zeros until then and resets
    // when the label changes.
    val textMeasureState = remember(label) {
        mutableStateOf(
            TextMeasureState(
                maxWidth = 0,
                maxHeight = 0,
                widthDp = 0.sp,
                heightDp = 0.sp
            )
        )
    }
    // With isExpanded set and a label present, this is the kept prefix followed by the toggle's
    // inline-content key; otherwise it is the text itself.
    val expandableProcessingText = remember(text, label, textExpandState.value) {
        if (textExpandState.value.isExpanded && label != null) {
            buildAnnotatedString {
                append(text.subSequence(0, textExpandState.value.collapsedLength))
                appendInlineContent("EXPANDABLE_TEXT_TOGGLE")
            }
        } else {
            text
        }
    }
    val textLayoutState = remember { mutableStateOf<TextLayoutResult?>(null) }
    // Measures the label before any toggle is inserted; the zero-size layout shows nothing.
    if (label != null) Layout(
        content = label,
        measurePolicy = TextMeasurePolicy(textMeasureState)
    )

    val textMeasurement = textMeasureState.value
    // Registers the label under the key appended above, in a placeholder matching its measured
    // size and centred on the line.
    val expandableInlineContent =
        remember(inlineContent, label, textExpandState.value, textMeasurement) {
            if (textExpandState.value.isExpanded && label != null) {
                inlineContent + ("EXPANDABLE_TEXT_TOGGLE" to InlineTextContent(
                    placeholder = Placeholder(
                        width = textMeasurement.widthDp,
                        height = textMeasurement.heightDp,
                        placeholderVerticalAlign = PlaceholderVerticalAlign.Center
                    ),
                    children = {
                        label()
                    }
                ))
            } else {
                inlineContent
            }
        }
    LaunchedEffect(enabled, maxLines, minLines, textMeasurement, textLayoutState.value) {
        val layoutResult = textLayoutState.value ?: return@LaunchedEffect
        // Matches the maxLines given to Text below. The default minLines of Int.MAX_VALUE exceeds
        // any lineCount, so it never triggers shortening.
        val lineLimit = if (enabled) minLines else maxLines
        // Shorten the full text so that the toggle fits at the end of the last visible line
        if (expandableProcessingText == text && layoutResult.hasVisualOverflow &&
            lineLimit in 1..layoutResult.lineCount
        ) {
            val lastLine = lineLimit - 1
            // Looks up the character one toggle-width left of the line's right edge. For example,
            // with the line ending at x = 300 px and an 80 px label, it probes x = 220, and the
            // characters from there on give way to the toggle.
            val toggleStart = layoutResult.getOffsetForPosition(
                Offset(
                    layoutResult.getLineRight(lastLine) - textMeasurement.maxWidth,
                    layoutResult.getLineTop(lastLine)
                )
            )
            // The smaller offset wins, so the kept prefix ends no later than the last visible
            // character of that line.
            val collapsedLength = minOf(toggleStart, layoutResult.getLineEnd(lastLine, visibleEnd = true))
            // Once the label is present, the displayed text no longer equals text, so later
            // layouts fail the check above and do not cut again.
            textExpandState.value = ExpandState(
                collapsedLength = collapsedLength,
                isExpanded = true,
            )
        }
    }
    // Keeps one callback object across recompositions; it forwards to onValueChange and stores the
    // layout that restarts the effect.
    val onTextLayout = remember(onValueChange, textLayoutState) {
        TextChangeHandler(onValueChange, textLayoutState)
    }
    // backgroundColor, borderColor and cursorColor go to font size, letter spacing and line
    // height; imeAction is the overflow mode and singleLine is softWrap.
    Text(
        text = expandableProcessingText,
        modifier = modifier,
        color = color,
        fontSize = backgroundColor,
        letterSpacing = borderColor,
        lineHeight = cursorColor,
        overflow = imeAction,
        softWrap = singleLine,
        maxLines = if (enabled) minLines else maxLines,
        inlineContent = expandableInlineContent,
        onTextLayout = onTextLayout,
        style = textStyle,
    )
}
