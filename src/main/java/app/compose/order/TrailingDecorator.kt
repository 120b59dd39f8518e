/*
 * Decorates a single-line text field, with no vertical inset around the caller's inner field and a
 * placeholder in AppColors.BD2 aligned to the end edge. The class is a composable function of the
 * inner field, so an instance can be given directly as a BasicTextField decorationBox. Placeholder
 * visibility depends on the TextFieldValue captured when the instance is built, so the caller has
 * to construct it again with every new value.
 */
package app.compose.order

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.theme.AppColors

/**
 * TextField의 decorationBox로 쓰이는 template clousure.
 * 좌우 16dp 여백과 placeholder를 그린다.
 */
class TrailingDecorator(private val textFieldState: TextFieldValue) : @Composable (@Composable () -> Unit) -> Unit {
    /**
     * The opt-in is required because TextFieldDecorationBox is an ExperimentalMaterialApi.
     */
    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    override fun invoke(innerTextField: @Composable () -> Unit) {
        // The placeholder is filled to full width so that TextAlign.End can push it to the end
        // edge; without fillMaxWidth it would be only as wide as its text and the alignment would
        // have no effect.
        TextFieldDefaults.TextFieldDecorationBox(
            value = textFieldState.text,
            innerTextField = innerTextField,
            enabled = true,
            singleLine = true,
            visualTransformation = VisualTransformation.None,
            interactionSource = MutableInteractionSource(),
            placeholder = { Text(text = "",  color = AppColors.BD2, modifier= Modifier.fillMaxWidth(), textAlign = TextAlign.End) },
            contentPadding = PaddingValues(
                start = 16.dp,
                top = 0.dp,
                end = 16.dp,
                bottom = 0.dp
            )
        )
    }
}
