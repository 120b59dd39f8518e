/*
 * Composes the free-text review input: a 130dp text field and a character counter inside a
 * ConstraintLayout. Text and count are held in MutableState objects owned by the caller.
 * ReviewTextChangeHandler updates them on each edit, and the counter reads countState to show e.g.
 * "12/1000". Focus comes from focusRequesterState, and the keyboard's Done action goes to
 * ReviewKeyboardDoneHandler with the input handler, focus manager and keyboard controller.
 */
package review

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import app.designsystem.AppText
import app.designsystem.AppTextField
import app.handler.ReviewInputHandler
import app.theme.AppColors
import app.typography.AppTypography

@Composable
fun ConstraintLayoutScope.PriceRateContent(
    focusRequesterState: MutableState<FocusRequester>,
    textChangeListener: Function1<*, *>,
    countChangeListener: Function1<*, *>,
    interactionSource: MutableInteractionSource,
    textState: MutableState<TextFieldValue>,
    inputHandler: ReviewInputHandler,
    focusManager: FocusManager,
    keyboardController: SoftwareKeyboardController?,
    countState: MutableState<Int>,
    countColor: Color,
) {
    // Each reference constrains one composable and serves as the anchor when the other is placed.
    val (textFieldRef, counterRef) = createRefs()
    // Reading the state here makes this composable recompose whenever the text changes.
    val value = textState.value
    // remember returns the same constraint object for as long as counterRef is unchanged, so
    // recomposition does not build a new one.
    val fieldModifier =
        Modifier
            .height(130.dp)
            .focusRequester(focusRequesterState.value)
            .constrainAs(
                textFieldRef,
                remember(counterRef) { TextFieldConstraint(counterRef) },
            )
    // Done is the only keyboard action set here.
    val keyboardActions =
        KeyboardActions(
            onDone = ReviewKeyboardDoneHandler(keyboardController, inputHandler, focusManager, focusRequesterState),
        )
    // The handler is rebuilt only when either listener instance changes. The two states are not
    // keys, so new state objects passed with the same listeners keep the old handler.
    val onValueChange =
        remember(textChangeListener, countChangeListener) {
            ReviewTextChangeHandler(textChangeListener, countChangeListener, textState, countState)
        }
    AppTextField(
        value = value,
        onValueChange = onValueChange,
        fontSize = 14.sp,
        placeholder = "\uc0c1\uc138\ud558\uac8c \uc801\uc744\uc218\ub85d \ub2e4\ub978 \uace0\uac1d\ub2d8\uc5d0\uac8c \ud070 \ub3c4\uc6c0\uc774 \ub3fc\uc694!",
        placeholderColor = AppColors.Placeholder,
        modifier = fieldModifier,
        textStyle = AppTypography.body.copy(color = AppColors.Text),
        keyboardActions = keyboardActions,
        interactionSource = interactionSource,
        contentPadding = PaddingValues(start = 16.dp, top = 14.dp, end = 16.dp),
        backgroundColor = AppColors.Background,
        border = BorderStroke(0.dp, Color.Transparent),
        verticalAlignment = Alignment.Top,
    )
    // Character counter, e.g. "12/1000"
    val counterText =
        buildAnnotatedString {
            // countColor applies only to the number. The limit is always drawn in the sub-text
            // color.
            withStyle(SpanStyle(color = countColor, fontSize = 12.sp)) {
                append(countState.value.toString())
            }
            withStyle(SpanStyle(color = AppColors.SubText, fontSize = 12.sp)) {
                // The limit is a fixed literal, and this function itself does not stop input past
                // 1000.
                append("/1000")
            }
        }
    // AnchorConstraint places the counter from the text field's end to the parent's end, aligned
    // to the parent's top.
    AppText(
        text = counterText,
        modifier =
            Modifier
                .padding(top = 8.dp, end = 14.dp, bottom = 14.dp)
                .constrainAs(
                    counterRef,
                    remember(textFieldRef) { AnchorConstraint(textFieldRef) },
                ),
    )
}
