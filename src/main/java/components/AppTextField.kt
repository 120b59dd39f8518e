/*
 * Wraps Compose's BasicTextField so that callers pass only the value, its change callback and
 * styling, while the outline, one-line input and hint come from here. The caller owns the
 * TextFieldValue: each edit goes to onValueChange, and the field shows only the value passed back,
 * so a callback that drops edits leaves the text unchanged.
 */
package components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppColors
import app.ui.compose3.PretendardText as AppText

/**
 * A single-line text field inside a shaped border. The hint shows, in [hintColor], while the value
 * is empty; the text and the hint are centred vertically and start after [contentPadding].
 */
@Composable
fun AppTextField(
    value: TextFieldValue,
    onValueChange: (TextFieldValue) -> Unit,
    modifier: Modifier = Modifier,
    fontSize: TextUnit = 14.sp,
    hint: String = "",
    hintColor: Color = AppColors.placeholder,
    textColor: Color = AppColors.primaryText,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    contentPadding: PaddingValues = PaddingValues(horizontal = 16.dp),
    border: BorderStroke = BorderStroke(1.dp, AppColors.placeholder),
    shape: Shape = RoundedCornerShape(8.dp),
) {
    // One style serves both the typed text and the hint, which only swaps its colour, so both use
    // the same font size.
    val textStyle = TextStyle(fontSize = fontSize, color = textColor)
    BasicTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier.border(border, shape),
        textStyle = textStyle,
        keyboardOptions = keyboardOptions,
        visualTransformation = visualTransformation,
        singleLine = true,
        decorationBox = { innerTextField ->
            Box(
                modifier = Modifier.fillMaxSize().padding(contentPadding),
                contentAlignment = Alignment.CenterStart,
            ) {
                // The test reads the raw text, not focus or the visually transformed text, so the
                // hint stays while the field is focused and empty and goes with the first
                // character.
                if (value.text.isEmpty()) {
                    AppText(text = hint, style = textStyle.copy(color = hintColor))
                }
                // Drawn after the hint in the same Box, so the text and cursor sit on top of it.
                innerTextField()
            }
        },
    )
}
