/*
 * Builds the collapsible orderer-information form for guest checkout. A tappable header summarizes
 * the name and phone, and when expanded the form shows name, phone-with-verification and email
 * input rows. GuestInfoSection owns the layout and flips the caller's isViewExpand state. It
 * passes the text values and change handlers down to NameInput, VerificationSection and
 * EmailInput, which hold no text themselves and forward every edit upward. Each input gives the
 * shared freeFocusListener a callback that releases its focus, so the caller can clear focus from
 * outside, and the verification-number row appears only once the TimerStatus leaves NONE.
 */
package app.compose.order

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Divider
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.compose.CategoryResultHandler
import app.home.products.MultiCaseHandler
import com.brandicorp.brandi3.R
import app.ui.extension.formatPhoneNumber
import app.ui.extension.clickable as noRippleClickable
import app.lambdas.FindUserResultHandler
import app.theme.AppColors.buttonBackground as ButtonBackgroundColor
import app.theme.AppColors.buttonText as ButtonTextColor
import app.theme.AppColors.borderColor as InputBorderColor
import app.theme.AppColors.textPrimary as PrimaryTextColor
import app.theme.AppColors.textSecondary as SecondaryTextColor
import app.theme.AppTypography
import app.ui.compose3.PretendardText
import app.order.compose2.OrdererPhoneNumberChangeHandler
import app.order.compose2.TimerStatus

/**
 * Fixed width for the label column of every input row in this file, so the name, phone,
 * verification-number and email fields all start at the same horizontal offset.
 */
val labelWidth: Dp = 60.dp

/**
 * Single-line email field with a fixed-width label. The field always shows exactly query and sends
 * each edit to handler, so the caller must feed the new value back in as query for typing to
 * appear.
 */
@Composable
fun EmailInput(
    modifier: Modifier,
    query: TextFieldValue,
    handler: CategoryResultHandler,
    keyboardOptions: KeyboardOptions,
    freeFocusListener: (() -> Unit) -> Unit,
) {
    // Remembered across recompositions, so the release callback registered below keeps pointing at
    // the requester attached to this field.
    val focusRequester = remember { FocusRequester() }
    val hasFocus = remember { mutableStateOf(false) }
    // The constant key makes the effect run once each time this row enters composition, handing
    // freeFocusListener a callback that drops focus from the field. Because the row lives inside
    // the expanded block, collapsing and re-expanding the section registers a fresh callback.
    LaunchedEffect(false) {
        freeFocusListener {
            focusRequester.freeFocus()
            hasFocus.value = false
        }
    }

    Row(modifier = modifier) {
        PretendardText(
            text = "",
            modifier = Modifier
                .width(labelWidth)
                .align(Alignment.CenterVertically)
                .wrapContentHeight(),
            style = AppTypography.label.copy(color = PrimaryTextColor)
        )

        // Bordered, rounded 42dp box that fills the width left after the label and frames the bare
        // text field.
        Surface(
            modifier = Modifier
                .fillMaxWidth()
                .height(42.dp),
            shape = RoundedCornerShape(6.dp),
            color = Color.White,
            border = BorderStroke(1.5.dp, SolidColor(InputBorderColor))
        ) {
            // A BasicTextField draws no frame or placeholder of its own, which is why the
            // surrounding Surface supplies the border and shape.
            BasicTextField(
                value = query,
                onValueChange = { handler(it) },
                modifier = Modifier
                    .focusRequester(focusRequester)
                    .onFocusChanged { hasFocus.value = it.isFocused },
                keyboardOptions = keyboardOptions,
                singleLine = true
            )
        }
    }
}

/**
 * Collapsible guest orderer section. The header row toggles isViewExpand, and the divider and
 * three input rows are composed only while it is true. The summary text and arrow icon are
 * recomputed from nameQuery, phoneQuery and isViewExpand on every recomposition.
 */
@Composable
fun GuestInfoSection(
    isVerified: Boolean,
    guestVerificationState: TimerStatus,
    isViewExpand: MutableState<Boolean>,
    nameQuery: TextFieldValue,
    phoneQuery: TextFieldValue,
    guestVerificationNumberQuery: TextFieldValue,
    emailQuery: TextFieldValue,
    nameHandler: FindUserResultHandler,
    phoneChangeHandler: OrdererPhoneNumberChangeHandler,
    multiCase: MultiCaseHandler,
    handler: CategoryResultHandler,
    viewExpandListener: (Boolean) -> Unit,
    freeFocusListener: (() -> Unit) -> Unit,
) {
    // Reads the plain strings once, so the summary logic below compares text only and ignores the
    // selection and composition state carried by TextFieldValue.
    val nameText = nameQuery.text
    val phoneText = phoneQuery.text

    // animateContentSize animates the height change when the input rows are added or removed on
    // expand and collapse.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .animateContentSize()
    ) {
        // The whole 86dp header is the toggle target, without a ripple. It flips the caller-owned
        // MutableState directly, so the parent sees the new value and recomposes this section.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(86.dp)
                .padding(start = 16.dp, top = 20.dp, end = 16.dp, bottom = 20.dp)
                .noRippleClickable { isViewExpand.value = !isViewExpand.value }
        ) {
            Column(modifier = Modifier.weight(1f)) {
                PretendardText(
                    text = "",
                    style = AppTypography.title.copy(color = PrimaryTextColor)
                )

                // Summary of the entered orderer name and phone, or a prompt while either is empty
                val summary = if (nameText.isNotEmpty()) {
                    if (phoneText.isNotEmpty()) {
                        // A phone value of exactly one character is shown as typed, while longer
                        // input goes through formatPhoneNumber. For example, a phone text of "0"
                        // appears raw after the name, but "01012" is shown in its formatted form.
                        nameText + "" + (if (phoneText.length != 1) formatPhoneNumber(phoneText) else phoneText)
                    } else {
                        "주문자 정보를 입력해주세요."
                    }
                } else {
                    "주문자 정보를 입력해주세요."
                }

                // Secondary-colored 13sp line under the title, showing either the name-and-phone
                // summary or the prompt.
                PretendardText(
                    text = summary,
                    modifier = Modifier.padding(top = 6.dp),
                    style = AppTypography.body.copy(color = SecondaryTextColor, fontSize = 13.sp)
                )
            }

            // The arrow points down while collapsed and up while expanded, following the same
            // state that the header click flips.
            Image(
                painter = if (!isViewExpand.value) painterResource(R.drawable.ic_arrowdown_line) else painterResource(
                    R.drawable.ic_arrowup_line
                ),
                contentDescription = "",
                modifier = Modifier
                    .width(20.dp)
                    .height(20.dp)
                    .align(Alignment.CenterVertically)
            )
        }

        // The inputs exist in composition only while expanded, so their remembered requesters and
        // focus flags are discarded on collapse and created again on the next expand.
        if (isViewExpand.value) {
            Surface(modifier = Modifier) {
                Divider()
            }

            // Text keyboard for the name, with edits going to nameHandler.
            NameInput(
                modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 8.dp),
                query = nameQuery,
                handler = nameHandler,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text),
                freeFocusListener = freeFocusListener
            )

            // This number keyboard is used by both the phone field and the verification-number
            // field inside the section.
            VerificationSection(
                modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 8.dp),
                guestVerificationState = guestVerificationState,
                query = phoneQuery,
                guestVerificationNumber = guestVerificationNumberQuery,
                phoneChangeHandler = phoneChangeHandler,
                multiCase = multiCase,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                freeFocusListener = freeFocusListener
            )

            // Email keyboard, with edits going to the generic handler rather than a dedicated
            // type.
            EmailInput(
                modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
                query = emailQuery,
                handler = handler,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email),
                freeFocusListener = freeFocusListener
            )
        }
    }
}

/**
 * Same label, frame and focus wiring as EmailInput, except that edits go to a
 * FindUserResultHandler.
 */
@Composable
fun NameInput(
    modifier: Modifier,
    query: TextFieldValue,
    handler: FindUserResultHandler,
    keyboardOptions: KeyboardOptions,
    freeFocusListener: (() -> Unit) -> Unit,
) {
    val focusRequester = remember { FocusRequester() }
    val hasFocus = remember { mutableStateOf(false) }
    LaunchedEffect(false) {
        freeFocusListener {
            focusRequester.freeFocus()
            hasFocus.value = false
        }
    }

    Row(modifier = modifier) {
        PretendardText(
            text = "",
            modifier = Modifier
                .width(labelWidth)
                .align(Alignment.CenterVertically)
                .wrapContentHeight(),
            style = AppTypography.label.copy(color = PrimaryTextColor)
        )

        Surface(
            modifier = Modifier
                .fillMaxWidth()
                .height(42.dp),
            shape = RoundedCornerShape(6.dp),
            color = Color.White,
            border = BorderStroke(1.5.dp, SolidColor(InputBorderColor))
        ) {
            BasicTextField(
                value = query,
                onValueChange = { handler(it) },
                modifier = Modifier
                    .focusRequester(focusRequester)
                    .onFocusChanged { hasFocus.value = it.isFocused },
                keyboardOptions = keyboardOptions,
                singleLine = true
            )
        }
    }
}

/**
 * Phone row with a fixed-size, button-styled box beside it, plus a second row for the verification
 * number depending on guestVerificationState. Phone edits go to phoneChangeHandler and code edits
 * go to multiCase, and the caller feeds both values back in.
 */
@Composable
fun VerificationSection(
    modifier: Modifier,
    guestVerificationState: TimerStatus,
    query: TextFieldValue,
    guestVerificationNumber: TextFieldValue,
    phoneChangeHandler: OrdererPhoneNumberChangeHandler,
    multiCase: MultiCaseHandler,
    keyboardOptions: KeyboardOptions,
    freeFocusListener: (() -> Unit) -> Unit,
) {
    // A single requester and focus flag are created for the whole section and attached to both
    // text fields below, and one release callback is registered for them.
    val focusRequester = remember { FocusRequester() }
    val hasFocus = remember { mutableStateOf(false) }
    LaunchedEffect(false) {
        freeFocusListener {
            focusRequester.freeFocus()
            hasFocus.value = false
        }
    }

    Column {
        Row(modifier = modifier) {
            PretendardText(
                text = "",
                modifier = Modifier
                    .width(labelWidth)
                    .align(Alignment.CenterVertically)
                    .wrapContentHeight(),
                style = AppTypography.label.copy(color = PrimaryTextColor)
            )

            // weight(1f) gives the field the width left after the label and the 8dp-padded 86dp
            // box, so the box is never pushed out of the row.
            Surface(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(42.dp)
                    .weight(1f),
                shape = RoundedCornerShape(6.dp),
                color = Color.White,
                border = BorderStroke(1.5.dp, SolidColor(InputBorderColor))
            ) {
                BasicTextField(
                    value = query,
                    onValueChange = { phoneChangeHandler(it) },
                    modifier = Modifier
                        .focusRequester(focusRequester)
                        .onFocusChanged { hasFocus.value = it.isFocused },
                    keyboardOptions = keyboardOptions,
                    singleLine = true
                )
            }

            // The fixed 86dp by 40dp box is slightly shorter than the 42dp field and has a rounded
            // background with its label centered.
            Box(
                modifier = Modifier
                    .padding(start = 8.dp)
                    .width(86.dp)
                    .height(40.dp)
                    .background(ButtonBackgroundColor, RoundedCornerShape(8.dp)),
                contentAlignment = Alignment.Center
            ) {
                PretendardText(
                    text = "",
                    modifier = Modifier.wrapContentSize(),
                    style = AppTypography.button.copy(
                        color = ButtonTextColor,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.SemiBold,
                        textAlign = TextAlign.Center
                    )
                )
            }
        }

        // NONE shows no second row. The timer-started, timed-out and authentication-completed
        // states all show the verification-number row.
        when (guestVerificationState) {
            TimerStatus.NONE -> {}
            TimerStatus.AUTHENTICATION_COMPLETED, TimerStatus.TIMER_OUT, TimerStatus.TIMER_START -> {
                Row(modifier = modifier) {
                    PretendardText(
                        text = "",
                        modifier = Modifier
                            .width(labelWidth)
                            .align(Alignment.CenterVertically)
                            .wrapContentHeight(),
                        style = AppTypography.label.copy(color = PrimaryTextColor)
                    )

                    Surface(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(42.dp)
                            .weight(1f),
                        shape = RoundedCornerShape(6.dp),
                        color = Color.White,
                        border = BorderStroke(1.5.dp, SolidColor(InputBorderColor))
                    ) {
                        // Editable while the timer runs or after it times out, and disabled once
                        // authentication is completed, so the entered code stays fixed after
                        // success.
                        BasicTextField(
                            value = guestVerificationNumber,
                            onValueChange = { multiCase(it) },
                            modifier = Modifier
                                .focusRequester(focusRequester)
                                .onFocusChanged { hasFocus.value = it.isFocused },
                            enabled = guestVerificationState != TimerStatus.AUTHENTICATION_COMPLETED,
                            keyboardOptions = keyboardOptions,
                            singleLine = true
                        )
                    }

                    // The same button-styled box as in the phone row, placed after the
                    // verification-number field so both rows line up.
                    Box(
                        modifier = Modifier
                            .padding(start = 8.dp)
                            .width(86.dp)
                            .height(40.dp)
                            .background(ButtonBackgroundColor, RoundedCornerShape(8.dp)),
                        contentAlignment = Alignment.Center
                    ) {
                        PretendardText(
                            text = "",
                            modifier = Modifier.wrapContentSize(),
                            style = AppTypography.button.copy(
                                color = ButtonTextColor,
                                fontSize = 14.sp,
                                fontWeight = FontWeight.SemiBold,
                                textAlign = TextAlign.Center
                            )
                        )
                    }
                }
            }
        }
    }
}
