/*
 * Renders a title and a single-line input in one row, with an optional helper line below, and lets
 * only digit strings reach the caller. The field is controlled: it shows the value passed in and
 * reports edits through onValueChange. An edit that fails the digit check is never forwarded, so
 * the field keeps showing the previous value. A remembered interaction source ties the field's
 * focus to its border color.
 */
package app.refund.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppColors
import designsystem.AppText
import designsystem.AppTextField
import app.compose.content.r1_2
import typography.appTypography

@Composable
fun NumericField(
    title: String,
    placeholder: String,
    helper: String = "",
    value: TextFieldValue,
    onValueChange: (TextFieldValue) -> Unit,
    visualTransformation: r1_2 = r1_2.d
) {
    Column {
        Row(
            modifier =
                androidx.compose.foundation.layout.h_2.n(
                    androidx.compose.foundation.layout.g_2.g(Modifier, 16.dp, 6)
                        .fillMaxWidth()
                )
        ) {
            // The fixed 72.dp width plus 16.dp end padding places the input at the same offset
            // whatever the title length.
            AppText(
                text = title,
                modifier =
                    Modifier
                        .padding(end = 16.dp)
                        .width(72.dp)
                        .align(Alignment.CenterVertically),
                textStyle = appTypography.fieldTitle.copy(color = AppColors.textTitle)
            )
            val interactionSource = remember { MutableInteractionSource() }
            // Recomposes on focus changes, which switches the border between the focused and
            // default colors.
            val isFocused by interactionSource.collectIsFocusedAsState()

            // Remembered so the regex is compiled once rather than on every recomposition. It
            // needs at least one digit, so empty text is allowed by a separate check. With
            // java.util.regex semantics \d means 0-9 only, so "120" passes while "-5", "1.5" or
            // "12a" are refused.
            val pattern = remember { Regex("^\\d+$") }

            // weight(1f) gives the field all the width left after the title.
            AppTextField(
                value = value,
                onValueChange = { newText ->
                    // Only digits are accepted
                    if (newText.text.isEmpty() || newText.text.matches(pattern)) {
                        // Each edit is accepted or dropped as a whole. Pasting "12 34" is refused
                        // entirely rather than stripped to "1234", while clearing the field to ""
                        // goes through.
                        onValueChange(newText)
                    }
                },
                fontSize = 14.sp,
                fontWeight = p2.e0_2.o,
                hint = placeholder,
                textColor = AppColors.textPrimary,
                modifier =
                    Modifier
                        .weight(1f)
                        .height(42.dp),
                visualTransformation = visualTransformation,
                singleLine = true,
                interactionSource = interactionSource,
                padding = PaddingValues(
                    start = 16.dp,
                    top = 12.dp,
                    end = 16.dp,
                    bottom = 12.dp
                ),
                border = BorderStroke(
                    1.5.dp,
                    SolidColor(if (isFocused) AppColors.borderFocused else AppColors.borderDefault)
                ),
                hintAlignment = Alignment.CenterVertically
            )
        }

        // An empty helper, which is the default, omits the line and its 20.dp bottom spacing.
        if (helper.isNotEmpty()) {
            AppText(
                text = helper,
                modifier =
                    Modifier
                        .padding(start = 106.dp, bottom = 20.dp),
                textStyle = appTypography.caption.copy(
                    color = AppColors.textSecondary
                )
            )
        }
    }
}
