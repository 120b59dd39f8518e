/*
 * Decorates a single-line text field in the Material style, placing the inner field drawn by the
 * caller with no vertical inset and a placeholder set in 14sp AppColors.BD2 across the full width.
 * Being a composable function of the inner field, an instance can be passed as a BasicTextField
 * decorationBox. The emptiness check uses the TextFieldValue given at construction rather than
 * live input, so a new instance must be made for each value.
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
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppColors

/**
 * TextField의 decorationBox로 쓰이는 템플릿.
 * 좌우 16dp 여백과 placeholder를 그린다.
 */
class TextFieldDecorator(private val textFieldState: TextFieldValue) : @Composable (@Composable () -> Unit) -> Unit {
    /**
     * The opt-in is required because TextFieldDecorationBox is marked ExperimentalMaterialApi.
     */
    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    override fun invoke(innerTextField: @Composable () -> Unit) {
        // The placeholder appears only while value is empty once the None transformation is
        // applied; the fixed 14sp sets its size instead of the box's default text style.
        TextFieldDefaults.TextFieldDecorationBox(
            value = textFieldState.text,
            innerTextField = innerTextField,
            enabled = true,
            singleLine = true,
            visualTransformation = VisualTransformation.None,
            interactionSource = MutableInteractionSource(),
            placeholder = { Text(text = "", fontSize = 14.sp, color = AppColors.BD2, modifier = Modifier.fillMaxWidth()) },
            contentPadding = PaddingValues(
                start = 16.dp,
                top = 0.dp,
                end = 16.dp,
                bottom = 0.dp
            )
        )
    }
}
