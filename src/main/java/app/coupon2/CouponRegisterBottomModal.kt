/*
 * Composes the coupon register sheet's body and ties it to the coupon pager view model. sheetValue
 * and error come from the caller, closing and error dismissal go out as view model events, and the
 * code leaves only through onSubmit. The typed code lives in a state remembered here, so the
 * caller never sees keystrokes, only the submitted value. The file opts in to
 * ExperimentalMaterialApi for the material bottom sheet value it reads.
 */
@file:OptIn(androidx.compose.material.ExperimentalMaterialApi::class)

package app.coupon2

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.model.Result
import app.model.message
import app.theme.AppColors
import app.ui.compose3.PretendardText
import com.brandicorp.brandi3.R
import kr.co.quavorix.brandi_app.app.page.point_frag.coupon.CouponPagerComposeEvent
import kr.co.quavorix.brandi_app.app.page.point_frag.coupon.CouponPagerComposeViewModel

/**
 * The coupon box's register sheet: a code field with a clear icon, the last register error under
 * it and the register button. onSubmit gets the entered code; an empty field submits nothing.
 *
 * When the sheet opens (Expanded) the field takes focus and the keyboard shows; any other sheet
 * value clears the error and empties the field, so a reopened sheet never shows the previous code.
 */
@Composable
fun CouponRegisterBottomModal(
    sheetValue: ModalBottomSheetValue,
    error: Result.Error?,
    viewModel: CouponPagerComposeViewModel,
    onSubmit: (TextFieldValue) -> Any?,
) {
    // The value is remembered across recompositions; the sheetValue effect empties it whenever the
    // sheet leaves Expanded.
    val textFieldValue = remember { mutableStateOf(TextFieldValue("")) }
    // A single requester is bound to the field, so the effect can focus the field without holding
    // a reference to it.
    val focusRequester = remember { FocusRequester() }
    val focusManager = LocalFocusManager.current
    val keyboardController = LocalSoftwareKeyboardController.current

    // Keyed on sheetValue, the effect reruns on each change and also on first composition. Hidden
    // to Expanded focuses the field, Expanded to Hidden clears it, and a sheet first composed as
    // Hidden sends DismissErrorEvent at once.
    LaunchedEffect(sheetValue) {
        if (sheetValue == ModalBottomSheetValue.Expanded) {
            // The effect runs after composition, so the field carrying this requester is already
            // attached when focus is requested.
            focusRequester.requestFocus()
            keyboardController?.show()
        } else {
            viewModel.sendEvent(CouponPagerComposeEvent.DismissErrorEvent)
            textFieldValue.value = TextFieldValue("")
        }
    }

    // Leaving composition clears the field's focus and hides the keyboard it opened (the field's
    // focus requester is already detached then, so it is not asked to free the focus).
    DisposableEffect(Unit) {
        onDispose {
            keyboardController?.hide()
            focusManager.clearFocus(false)
        }
    }

    // The keyboard's Done action and the register button share this, so both apply the same empty
    // check and the same order of steps.
    val submit = {
        // Submits before focus is cleared, while the field still holds the entered value.
        if (textFieldValue.value.text.isNotEmpty()) {
            onSubmit(textFieldValue.value)
            // With force = false, a focused node that refuses to give up focus keeps it.
            focusManager.clearFocus(false)
            keyboardController?.hide()
        }
    }

    Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp, vertical = 24.dp)) {
        Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            PretendardText(
                text = "쿠폰 등록",
                modifier = Modifier.weight(1f),
                color = AppColors.textPrimary,
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold,
            )
            Image(
                painter = painterResource(R.drawable.ic_close_line_r),
                contentDescription = null,
                modifier = Modifier.clickable {
                    // This only asks the view model to hide the sheet; the field is emptied later,
                    // when the new sheetValue reaches the effect above.
                    viewModel.sendEvent(CouponPagerComposeEvent.BottomSheetStateEvent(ModalBottomSheetValue.Hidden))
                },
            )
        }

        Box(
            modifier = Modifier
                .padding(top = 20.dp)
                .fillMaxWidth()
                .background(AppColors.surfaceStrong, RoundedCornerShape(8.dp))
                .padding(horizontal = 14.dp, vertical = 12.dp),
        ) {
            // Every edit replaces the whole TextFieldValue, text and selection together, and
            // nothing here clears the error, so an old error stays shown while the user retypes.
            BasicTextField(
                value = textFieldValue.value,
                onValueChange = { textFieldValue.value = it },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(end = 24.dp)
                    .focusRequester(focusRequester),
                textStyle = TextStyle(color = AppColors.textPrimary, fontSize = 15.sp),
                singleLine = true,
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
                keyboardActions = KeyboardActions(onDone = { submit() }),
            )
            // The clear icon is only shown while the field has text.
            if (textFieldValue.value.text.isNotEmpty()) {
                // A fresh empty value also resets the selection to the start.
                Image(
                    painter = painterResource(R.drawable.ic_cancel),
                    contentDescription = "",
                    modifier = Modifier
                        .align(Alignment.CenterEnd)
                        .clickable { textFieldValue.value = TextFieldValue("") },
                )
            }
        }

        // This sheet clears the error by sending DismissErrorEvent when it leaves Expanded.
        if (error != null) {
            PretendardText(
                text = error.message,
                modifier = Modifier.padding(top = 8.dp),
                color = AppColors.textAlert,
                fontSize = 12.sp,
            )
        }

        // The button stays clickable while the field is empty, but submit then ignores the tap.
        // Once text is typed, only the background changes, from surfaceMuted to textPrimary.
        Box(
            modifier = Modifier
                .padding(top = 24.dp)
                .fillMaxWidth()
                .height(52.dp)
                .background(
                    if (textFieldValue.value.text.isNotEmpty()) AppColors.textPrimary else AppColors.surfaceMuted,
                    RoundedCornerShape(8.dp),
                )
                .clickable { submit() },
            contentAlignment = Alignment.Center,
        ) {
            PretendardText(text = "등록", color = AppColors.surface, fontSize = 15.sp, fontWeight = FontWeight.SemiBold)
        }
    }
}
