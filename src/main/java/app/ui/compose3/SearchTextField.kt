package app.ui.compose3

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import app.theme.AppColors
import kotlinx.coroutines.delay

/**
 * One-line search input with a placeholder shown while the text is empty. The typed text shows at
 * once; onValueChange gets it once typing has paused for debounceMillis (at once when 0). A value
 * the caller sets itself replaces the shown text. The container colour is the focused one while
 * the field has focus.
 */
@Composable
fun SearchTextField(
    value: TextFieldValue,
    onValueChange: (TextFieldValue) -> Unit,
    modifier: Modifier = Modifier,
    onTextLayout: (TextLayoutResult) -> Unit = {},
    debounceMillis: Long = 0L,
    textColor: Color = AppColors.textPrimary,
    fontSize: TextUnit = 14.sp,
    placeholder: String = "",
    placeholderColor: Color = AppColors.textSecondary,
    enabled: Boolean = true,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    singleLine: Boolean = true,
    contentPadding: PaddingValues = PaddingValues(),
    cursorColor: Color = AppColors.primary,
    focusedContainerColor: Color = Color.Transparent,
    unfocusedContainerColor: Color = Color.Transparent,
) {
    var shown by remember { mutableStateOf(value) }
    var reported by remember { mutableStateOf(value) }
    var focused by remember { mutableStateOf(false) }
    val report by rememberUpdatedState(onValueChange)
    // A value the caller sets itself (e.g. a cleared query) replaces the shown text; the echo of a
    // value this field reported does not, so typing after a report is not lost.
    LaunchedEffect(value) {
        if (value != reported) {
            shown = value
            reported = value
        }
    }
    // Restarted by every edit, so only the last value of a burst of typing is reported.
    LaunchedEffect(shown) {
        if (shown != reported) {
            if (debounceMillis > 0) delay(debounceMillis)
            reported = shown
            report(shown)
        }
    }
    val style = TextStyle(color = textColor, fontSize = fontSize)
    BasicTextField(
        value = shown,
        onValueChange = { shown = it },
        modifier = modifier
            .background(if (focused) focusedContainerColor else unfocusedContainerColor)
            .onFocusChanged { focused = it.isFocused },
        enabled = enabled,
        textStyle = style,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        singleLine = singleLine,
        onTextLayout = onTextLayout,
        cursorBrush = SolidColor(cursorColor),
        decorationBox = { innerTextField ->
            Box(modifier = Modifier.padding(contentPadding), contentAlignment = Alignment.CenterStart) {
                if (shown.text.isEmpty()) {
                    PretendardText(text = placeholder, style = style.copy(color = placeholderColor), maxLines = 1)
                }
                innerTextField()
            }
        },
    )
}
