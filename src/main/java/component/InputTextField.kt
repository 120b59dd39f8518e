/*
 * A BasicTextField whose decoration box draws a row padded 16dp at the sides: the placeholder and
 * the editable text stacked in one weighted box, then the caller's trailing icon. Background and
 * shape go on the field's own modifier, and the placeholder reuses the input's style with only the
 * colour changed, so both match in size and weight.
 */
package component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppColors
import app.ui.compose3.PretendardText as AppText

/**
 * A single-line text field on a filled, shaped background. The placeholder shows while the value is
 * empty, and the trailing icon sits at the end of the row.
 */
@Composable
fun InputTextField(
    value: TextFieldValue,
    onValueChange: (TextFieldValue) -> Unit,
    fontWeight: FontWeight,
    placeholder: String,
    modifier: Modifier,
    backgroundColor: Color,
    shape: Shape,
    trailingIcon: @Composable () -> Unit,
) {
    val textStyle = TextStyle(fontSize = 14.sp, fontWeight = fontWeight, color = AppColors.primaryText)
    BasicTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier.background(backgroundColor, shape),
        textStyle = textStyle,
        singleLine = true,
        decorationBox = { innerTextField ->
            Row(
                modifier = Modifier.padding(horizontal = 16.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // weight(1f) gives the text all width the icon leaves, so long input cannot push
                // the icon out of the row.
                Box(modifier = Modifier.weight(1f)) {
                    // Keyed on value.text, so input of only spaces already hides the placeholder;
                    // it is drawn before innerTextField, which paints above it.
                    if (value.text.isEmpty()) {
                        AppText(text = placeholder, style = textStyle.copy(color = AppColors.placeholder))
                    }
                    innerTextField()
                }
                trailingIcon()
            }
        },
    )
}
