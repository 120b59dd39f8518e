/*
 * Shows a radio option row and, only while enabled, a multi-line reason box below it with a
 * 200-character limit and a live count. The text is controlled by the caller: edits arrive through
 * the state callback and are dropped when too long. Tapping anywhere in the box moves focus to the
 * text field through a shared FocusRequester. Gaining focus scrolls the whole box into view via a
 * BringIntoViewRequester run in the composition's coroutine scope.
 */
package app.refund.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppColors
import app.ui.extension.clickable as clickableArea
import app.ui.compose3.PretendardText as AppAnnotatedText
import app.ui.compose3.PretendardTextField as AppTextField
import app.ui.compose3.PretendardFontFamily as appFontFamily
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.focus.onFocusChanged
import kotlinx.coroutines.launch

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun ReasonField(
    modifier: Modifier,
    value: TextFieldValue,
    text: String,
    enabled: Boolean,
    state: (TextFieldValue) -> Unit,
) {
    // Remembered so the Box click and the field's focusRequester modifier use the same requester
    // across recompositions.
    val focusRequester = remember { mutableStateOf(FocusRequester()) }
    val interactionSource = remember { MutableInteractionSource() }
    val isFocused by interactionSource.collectIsFocusedAsState()
    // Attached to the outer Box rather than the field, so bringing it into view reveals the
    // character counter as well.
    val bringIntoViewRequester = remember { BringIntoViewRequester() }
    // bringIntoView suspends, so the non-suspending focus callback launches it in this scope. The
    // scope's coroutines are cancelled when this leaves composition.
    val coroutineScope = rememberCoroutineScope()

    Column {
        RadioOptionItemContent(
            modifier = modifier,
            enabled = enabled,
            text = text
        )

        // When disabled, the box is not composed at all, and the caller's value is left as it is
        // rather than cleared here.
        if (enabled) {
            // Starts from the caller's modifier, which the option row also receives, then indents
            // 32.dp and reserves 115.dp, leaving room for the 82.dp field plus the counter below
            // it.
            Box(
                modifier =
                    modifier
                        .padding(start = 32.dp)
                        .height(115.dp)
                        .clickableArea(onClick = { focusRequester.value.requestFocus() })
                        .bringIntoViewRequester(bringIntoViewRequester)
            ) {
                // The limit counts String.length in UTF-16 units and checks the whole edit. With
                // 195 characters, pasting 10 more is dropped entirely rather than cut to 200. The
                // border stays highlighted while the text is non-empty, even without focus.
                AppTextField(
                    value = value,
                    onValueChange = { newText ->
                        if (newText.text.length <= 200) {
                            state(newText)
                        }
                    },
                    fontSize = 14.sp,
                    placeholder = "(\uc120\ud0dd) \uc0c1\uc138 \uc0ac\uc720\ub97c \uc785\ub825\ud574 \uc8fc\uc138\uc694.",
                    placeholderColor = AppColors.textSecondary,
                    modifier =
                                Modifier
                                    .focusRequester(focusRequester.value)
                                    .height(82.dp)
                                    .fillMaxWidth()
                                    .onFocusChanged { focusState ->
                            // Scrolls the field into view when it gains focus
                            if (focusState.isFocused) {
                                coroutineScope.launch { bringIntoViewRequester.bringIntoView() }
                            }
                        },
                    textStyle = TextStyle.Default.copy(
                        fontFamily = appFontFamily,
                        lineHeight = 19.6.sp
                    ),
                    interactionSource = interactionSource,
                    contentPadding = PaddingValues(
                        start = 16.dp,
                        top = 12.dp,
                        end = 16.dp,
                        bottom = 12.dp
                    ),
                    backgroundColor = AppColors.inputBackground,
                    border = BorderStroke(
                        1.5.dp,
                        SolidColor(
                            if (value.text.isNotEmpty() || isFocused) AppColors.borderFocused
                            else AppColors.borderDefault
                        )
                    ),
                    verticalAlignment = Alignment.Top
                )
                // The counter sits at the box's bottom end and is drawn as two spans, so the count
                // and the fixed limit get different colors. 37 characters render as "37/200".
                AppAnnotatedText(
                    text = buildAnnotatedString {
                        withStyle(SpanStyle(color = AppColors.textSecondary, fontSize = 12.sp)) {
                            // Uses the same length measure as the limit check in onValueChange.
                            append(value.text.length.toString())
                        }
                        withStyle(SpanStyle(color = AppColors.textTertiary, fontSize = 12.sp)) {
                            append("/200")
                        }
                    },
                    modifier =
                        Modifier
                            .align(Alignment.BottomEnd)
                            .padding(top = 6.dp, end = 2.dp, bottom = 10.dp)
                )
            }
        }
    }
}
