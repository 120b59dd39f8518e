package app.ui.compose3

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp

/**
 * A multi-line text field in the app's font: the text is drawn in textStyle at fontSize, and while
 * the field is empty the placeholder shows in placeholderColor at the same size. backgroundColor
 * fills the field and border is drawn around it; contentPadding is the space between the field's
 * edge and its text, and verticalAlignment places the text inside that space.
 */
@Composable
fun PretendardTextField(
    value: TextFieldValue,
    onValueChange: (TextFieldValue) -> Unit,
    fontSize: TextUnit,
    placeholder: String,
    placeholderColor: Color,
    modifier: Modifier = Modifier,
    textStyle: TextStyle = TextStyle.Default,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    contentPadding: PaddingValues = PaddingValues(0.dp),
    backgroundColor: Color = Color.Transparent,
    border: BorderStroke? = null,
    verticalAlignment: Alignment.Vertical = Alignment.CenterVertically,
) {
    val style = textStyle.copy(fontSize = fontSize)
    val borderModifier = if (border != null) Modifier.border(border, RectangleShape) else Modifier
    BasicTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier.background(backgroundColor).then(borderModifier),
        textStyle = style,
        interactionSource = interactionSource,
        decorationBox = { innerTextField ->
            Row(modifier = Modifier.padding(contentPadding), verticalAlignment = verticalAlignment) {
                Box {
                    if (value.text.isEmpty()) {
                        Text(text = placeholder, style = style.copy(color = placeholderColor))
                    }
                    innerTextField()
                }
            }
        }
    )
}
