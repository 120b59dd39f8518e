/*
 * A Compose screen for changing a password. It shows three masked fields (current, new and
 * confirm), checks each field as the user types, validates all three when a change button is
 * pressed, and asks the view model to make the change. The screen keeps no field state of its own.
 * On every composition it reads the text and warning of each field from the view model's
 * passwordFields, and it changes them only by sending PasswordEvent values. Each keystroke goes
 * through updatePasswordText, which stores the text, clears that field's warning and then sets new
 * warnings. validateInputs then only checks for warnings and empty fields before it sends
 * RequestChangePassword. The outcome comes back on eventFlow, which Effect collects and reports to
 * the ResultListener. With showIntro set, the screen adds an explanatory header and puts its
 * buttons in the scaffold's bottom bar; otherwise the change button sits below the fields.
 */
package kr.co.quavorix.brandi_app.app.page.password_act

import android.graphics.Color as AndroidColor
import android.os.Bundle
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.os.bundleOf
import appbar.AppTopBar
import app.base.ui.BaseComposeScreen
import app.base.ui.BaseMviViewModel
import app.theme.AppColors
import com.brandicorp.brandi3.R
import app.ui.compose3.PretendardText as AppText
import components.AppTextField
import app.ui.extension.clickable as noRippleClickable
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kr.co.quavorix.brandi_app.app.page.MainViewModel
import app.passwordpage.PasswordField
import app.passwordpage.PasswordFieldPosition
import toast.Toasts
import analytics.payback.PaybackComponent
import app.theme.AppTheme
import app.ui.PriceFormatter

@OptIn(ExperimentalFoundationApi::class, ExperimentalComposeUiApi::class)
class ChangePasswordScreen(
    tracker: PaybackComponent,
    private val viewModel: ChangePasswordNeedViewModel,
    val listener: ResultListener,
    private val showIntro: Boolean,
    activityViewModel: MainViewModel,
) : BaseComposeScreen() {

    /**
     * Hands viewModel to BaseComposeScreen as this screen's navigator.
     */
    override fun getNavigator(): BaseMviViewModel = viewModel

    /**
     * Runs the screen effects and shows either the intro layout or the password form with its
     * change button, depending on [showIntro].
     */
    @Composable
    override fun composeContent() {
        // Effect is called before the layout so that the event collector starts in the same
        // composition as the content. Its LaunchedEffect keeps running across recompositions as
        // long as eventFlow stays the same instance.
        Effect()

        // 기존 암호, 새 암호, 새 암호 확인 폼
        val currentPasswordField = viewModel.passwordFields.currentPasswordField.resolveValue(this)
        val newPasswordField = viewModel.passwordFields.newPasswordField.resolveValue(this)
        val confirmPasswordField = viewModel.passwordFields.confirmPasswordField.resolveValue(this)

        // Both branches render the same three fields. The intro branch depends on the bottom bar
        // built in MainContent for its buttons, while the other branch draws its own change
        // button.
        if (showIntro) {
            introContent(currentPasswordField, newPasswordField, confirmPasswordField)
        } else {
            fieldsWithChangeButton(currentPasswordField, newPasswordField, confirmPasswordField)
        }
    }

    /**
     * Renders the top bar of the screen followed by a slightly elevated surface.
     */
    @Composable
    override fun EmptyContent() {
        // The top bar gets an empty title and an empty second lambda. The Surface below it has no
        // content; only its elevation is set.
        Column {
            AppTopBar(
                { AppText(text = "") },
                {},
            )
            Surface(elevation = 1.dp) {}
        }
    }

    /**
     * Renders the scaffold of the screen. With [showIntro] set, the bottom bar offers a
     * "change later" button and a "change" button that validates the inputs.
     */
    @Composable
    override fun MainContent() {
        // 기존 암호, 새 암호, 새 암호 확인 폼
        val currentPasswordField = viewModel.passwordFields.currentPasswordField.resolveValue(this)
        // These resolved states are captured by the bottom bar's change-button lambda. A click
        // therefore validates the values from the most recent composition of MainContent.
        val newPasswordField = viewModel.passwordFields.newPasswordField.resolveValue(this)
        val confirmPasswordField = viewModel.passwordFields.confirmPasswordField.resolveValue(this)

        Box {
            // Scaffold reports the space taken by its bars as innerPadding, and the content Box
            // applies it. This lays composeContent out between the top bar and, in intro mode, the
            // button row.
            Scaffold(
                modifier = Modifier
                    .fillMaxSize()
                    .background(AppColors.white),
                topBar = { EmptyContent() },
                bottomBar = {
                    if (showIntro) {
                        // The bottom bar is only built when showIntro is true. In the other mode
                        // bottomBar stays empty, and fieldsWithChangeButton draws the change
                        // button instead.
                        Column(
                            modifier = Modifier
                                .fillMaxWidth()
                                .wrapContentHeight()
                                .align(Alignment.BottomCenter)
                        ) {
                            Row(
                                modifier = Modifier
                                    .background(AppColors.white)
                                    .padding(top = 16.dp)
                            ) {
                                // Both buttons have weight 1f inside this 52dp row, so each takes
                                // half of the width.
                                Row(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .height(52.dp)
                                        .weight(1f)
                                        .background(Color(0xFF9E9E9E))
                                ) {
                                    // The "change later" button only calls listener.onFinish(). It
                                    // sends nothing to the view model and runs no validation.
                                    Box(
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .fillMaxHeight()
                                            .weight(1f)
                                            .background(Color(0xFF9E9E9E))
                                            .noRippleClickable { listener.onFinish() },
                                        contentAlignment = Alignment.Center
                                    ) {
                                        AppText(
                                            text = "다음에 변경하기",
                                            style = AppTheme.typography.button.copy(color = Color.White)
                                        )
                                    }
                                    Box(
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .fillMaxHeight()
                                            .weight(1f)
                                            .background(Color(0xFF202020))
                                            .noRippleClickable {
                                                // Runs the same checks as the in-form button in
                                                // fieldsWithChangeButton, using the field states
                                                // captured when MainContent last composed.
                                                validateInputs(currentPasswordField, newPasswordField, confirmPasswordField)
                                            },
                                        contentAlignment = Alignment.Center
                                    ) {
                                        AppText(
                                            text = "변경하기",
                                            style = AppTheme.typography.button.copy(color = AppColors.white)
                                        )
                                    }
                                }
                            }
                        }
                    }
                },
            ) { innerPadding ->
                Box(modifier = Modifier.padding(innerPadding)) {
                    // composeContent also calls Effect, so the event collector runs whichever
                    // layout is shown.
                    composeContent()
                }
            }
        }
    }

    /**
     * Renders the three password fields followed by a change button.
     *
     * The button darkens while pressed; clicking it validates the inputs and, if they are valid,
     * requests the password change.
     */
    @Composable
    private fun fieldsWithChangeButton(
        currentPasswordField: PasswordField,
        newPasswordField: PasswordField,
        confirmPasswordField: PasswordField,
    ) {
        // The interaction source is remembered so that it survives recomposition, and it is shared
        // with the clickable below. Pressing that clickable therefore flips isPressed and switches
        // buttonColor to 0xFF16191D; at rest it is AppColors.black.
        val interactionSource = remember { MutableInteractionSource() }
        val isPressed by interactionSource.collectIsPressedAsState()
        val buttonColor = if (isPressed) Color(0xFF16191D) else AppColors.black

        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(AppColors.white)
                .padding(top = 16.dp)
        ) {
            // The fields are drawn in a fixed order: current, new, confirm. This matches
            // passwordField's IME setup, where only the confirm field ends with Done and the
            // others offer Next.
            val fields = listOf(currentPasswordField, newPasswordField, confirmPasswordField)
            fields.forEach { field ->
                passwordField(
                    Modifier.padding(horizontal = 16.dp),
                    field,
                    ::updatePasswordText,
                )
            }

            // The same interactionSource is passed to clickable so that the pressed colour and the
            // indication react to the same touches.
            Box(
                modifier = Modifier
                    .padding(start = 16.dp, top = 22.dp, end = 16.dp)
                    .fillMaxWidth()
                    .height(44.dp)
                    .background(buttonColor, RoundedCornerShape(8.dp))
                    .clickable(
                        interactionSource = interactionSource,
                        indication = LocalIndication.current,
                    ) {
                        // The fields passed here are the states resolved in composeContent for
                        // this composition.
                        validateInputs(currentPasswordField, newPasswordField, confirmPasswordField)
                    },
                contentAlignment = Alignment.Center
            ) {
                AppText(
                    text = "변경하기",
                    style = AppTheme.typography.body.copy(color = AppColors.white)
                )
            }
        }
    }

    /**
     * Renders the scrollable intro layout: a lock icon, a heading, the campaign description and
     * the three password fields.
     */
    @Composable
    private fun introContent(
        currentPasswordField: PasswordField,
        newPasswordField: PasswordField,
        confirmPasswordField: PasswordField,
    ) {
        // Remembered so that the scroll position survives recomposition, for example while
        // warnings appear under the fields.
        val scrollState = rememberScrollState()

        // verticalScroll lets the header and fields scroll. imePadding adds bottom padding while
        // the soft keyboard is open, which gives passwordField's bringIntoView room to scroll a
        // focused field above the keyboard.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(AppColors.white)
                .verticalScroll(scrollState)
                .imePadding()
        ) {
            Column {
                Image(
                    painter = painterResource(R.drawable.ic_lock),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(top = 40.dp)
                        .align(Alignment.CenterHorizontally)
                )
                AppText(
                    text = "비밀번호를 변경해 주세요 !",
                    modifier = Modifier
                        .padding(top = 14.dp, bottom = 30.dp)
                        .align(Alignment.CenterHorizontally),
                    style = AppTheme.typography.headline.copy(
                        color = AppColors.textPrimary,
                        fontWeight = FontWeight.SemiBold
                    )
                )
                // Parsed from a string, this gives the same ARGB value as the Color(0xFFE1E1E1)
                // literal used for the other two dividers.
                Divider(
                    modifier = Modifier.fillMaxWidth(),
                    color = Color(AndroidColor.parseColor("#FFE1E1E1")),
                    thickness = 0.5.dp
                )
                AppText(
                    text = "비밀번호 변경 캠페인",
                    modifier = Modifier.padding(start = 12.dp, top = 20.dp),
                    style = AppTheme.typography.title.copy(
                        color = AppColors.textPrimary,
                        fontSize = 15.sp,
                        fontWeight = FontWeight.SemiBold
                    )
                )
                AppText(
                    text = "예시몰은 회원님의 개인 정보를 안전하게 관리하여 개인정보 도용으로 인한 피해를 방지하고자 비밀번호 변경 캠페인을 시행하고 있습니다",
                    modifier = Modifier.padding(start = 12.dp, top = 8.dp, end = 12.dp, bottom = 20.dp),
                    color = Color(0xFF9E9E9E),
                    fontSize = 12.sp,
                    lineHeight = 16.sp
                )
                Divider(
                    modifier = Modifier.fillMaxWidth(),
                    color = Color(0xFFE1E1E1),
                    thickness = 0.5.dp
                )
                AppText(
                    text = "악의적인 사용자에 의한 도용",
                    modifier = Modifier.padding(start = 12.dp, top = 20.dp),
                    style = AppTheme.typography.title.copy(
                        color = AppColors.textPrimary,
                        fontSize = 15.sp,
                        fontWeight = FontWeight.SemiBold
                    )
                )
                AppText(
                    text = "악의적인 사용자에 의한 도용 피해를 최대한 방지하기 위해 조금 불편하시더라도 아래의 비밀번호 변경 절차를 거친 후 이용해주세요",
                    modifier = Modifier.padding(start = 12.dp, top = 8.dp, end = 12.dp, bottom = 20.dp),
                    style = AppTheme.typography.body.copy(
                        color = Color(0xFF9E9E9E),
                        lineHeight = 16.sp
                    )
                )
                Divider(
                    modifier = Modifier.fillMaxWidth(),
                    color = Color(0xFFE1E1E1),
                    thickness = 0.5.dp
                )
            }

            // Uses the same three fields as fieldsWithChangeButton, but with 12dp horizontal
            // padding instead of 16dp, to line up with the header text above.
            val fields = listOf(currentPasswordField, newPasswordField, confirmPasswordField)

            fields.forEach { field ->
                passwordField(
                    modifier = Modifier
                        .padding(horizontal = 12.dp)
                        .fillMaxWidth()
                        .wrapContentHeight(),
                    passwordField = field,
                    onValueChange = ::updatePasswordText,
                )
            }

            // An empty 64dp box that only adds space after the last field at the end of the
            // scrolling content.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(64.dp)
            )
        }
    }

    /**
     * Renders a password input field with an optional warning message below it.
     *
     * The hint depends on the field's position (current, new, or confirm). The border turns red
     * while a warning is shown. [onValueChange] receives the field's position and the new input
     * whenever the input changes. The field is scrolled into view when it gains focus.
     */
    @Composable
    fun passwordField(
        modifier: Modifier,
        passwordField: PasswordField,
        onValueChange: (PasswordFieldPosition, TextFieldValue) -> Unit,
    ) {
        // An empty warningText means no warning. Any non-empty value turns the border red and
        // shows the caption below the input.
        val errorOrWarningText = passwordField.warningText
        val position = passwordField.field

        // The requester is attached to the whole Column, not just the input. Bringing it into view
        // therefore also reveals the warning caption under the field.
        val bringIntoViewRequester = remember { BringIntoViewRequester() }
        // bringIntoView is a suspend function, so the focus callback launches it in this
        // composable's scope. Coroutines in this scope are cancelled when the field leaves
        // composition.
        val coroutineScope = rememberCoroutineScope()

        Column(
            modifier = modifier
                .fillMaxWidth()
                .padding(top = 16.dp)
                .bringIntoViewRequester(bringIntoViewRequester)
        ) {
            // This when is an expression without else, so it must cover every
            // PasswordFieldPosition. A new position will not compile until it gets a hint here.
            val hintText = when (position) {
                PasswordFieldPosition.CURRENT_PASSWORD -> "기존 비밀번호"
                PasswordFieldPosition.NEW_PASSWORD -> "신규 비밀번호"
                PasswordFieldPosition.CONFIRM_PASSWORD -> "신규 비밀번호 재확인"
            }

            // Input field
            AppTextField(
                value = passwordField.passwordText,
                onValueChange = { onValueChange(passwordField.field, it) },
                fontSize = 11.sp,
                hint = hintText,
                hintColor = Color(0xFFBDBDBD),
                modifier = Modifier
                    .fillMaxWidth()
                    .height(40.dp)
                    .onFocusChanged { focusState ->
                        if (focusState.isFocused) {
                            // Runs only when focus is gained, not when it is lost, so leaving a
                            // field never scrolls the screen.
                            coroutineScope.launch { bringIntoViewRequester.bringIntoView() }
                        }
                    },
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Password,
                    imeAction = if (position == PasswordFieldPosition.CONFIRM_PASSWORD) ImeAction.Done else ImeAction.Next,
                ),
                visualTransformation = PasswordVisualTransformation(),
                contentPadding = PaddingValues(start = 16.dp),
                border = if (errorOrWarningText.isNotEmpty()) {
                    // A field with a warning gets a thicker (1.5dp) border in the same red as its
                    // caption; otherwise the border is a 0.5dp grey line.
                    BorderStroke(1.5.dp, SolidColor(Color(0xFFFF204B)))
                } else {
                    BorderStroke(0.5.dp, SolidColor(Color(0xFF9E9E9E)))
                },
                shape = RoundedCornerShape(8.dp),
            )

            // The caption is only composed while a warning exists, so the field grows when a
            // warning appears and shrinks when it is cleared.
            if (errorOrWarningText.isNotEmpty()) {
                AppText(
                    text = errorOrWarningText,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 4.dp, top = 6.dp),
                    style = AppTheme.typography.caption.copy(color = Color(0xFFFF204B))
                )
            }
        }
    }

    /**
     * Handles the view model's effects for the password change screen.
     *
     * - Shows a toast for toast effects.
     * - On update effects, hides the keyboard and notifies the listener; on success it hands back
     *   a result bundle and finishes the screen.
     */
    @Composable
    private fun Effect() {
        // The keyboard controller can be null, so the hide call below is null-safe.
        val keyboardController = LocalSoftwareKeyboardController.current
        // Keyed on the flow instance, so collection restarts only if viewModel.eventFlow returns a
        // different flow. onEach followed by collect() handles each event in turn until the effect
        // leaves composition.
        LaunchedEffect(viewModel.eventFlow) {
            viewModel.eventFlow.onEach { effect ->
                when (effect) {
                    is ChangePasswordEvent.UpdateChangePassword -> {
                        keyboardController?.hide()

                        // onDismiss runs for every UpdateChangePassword event, whether it
                        // succeeded or failed. Only a success goes on to deliver a result and
                        // finish.
                        listener.onDismiss()

                        if (effect.isSuccess) {
                            // The receiver gets a bundle whose "isResult" key is true. onResult is
                            // called before onFinish, so the result is handed over before the
                            // screen is finished.
                            listener.onResult(
                                bundleOf("isResult" to true)
                            )

                            listener.onFinish()
                        }
                    }

                    is ChangePasswordEvent.ShowToast -> {
                        // Any ShowToast event from the view model is shown as-is, with no check by
                        // this screen.
                        Toasts.Message(effect.message).show()
                    }
                }
            }.collect()
        }
    }

    /**
     * Validates the current, new, and confirm password fields. A field that already shows a
     * warning, or is empty, stops the check with a toast; empty fields also get a warning.
     *
     * If all fields pass, notifies the listener of the submission and requests the password change.
     *
     * @param currentField The state of the current password field.
     * @param newField The state of the new password field.
     * @param confirmField The state of the confirm password field.
     */
    private fun validateInputs(currentField: PasswordField, newField: PasswordField, confirmField: PasswordField) {
        // Validate current password field
        val currentFieldText = currentField.warningText
        // The AnnotatedString's text is the same string as the TextFieldValue's text, which the
        // confirm checks below read directly.
        val currentPassword = currentField.passwordText.annotatedString

        // A field that already shows a warning blocks submission with only a toast, because the
        // warning itself is already visible under the field.
        if (currentFieldText.isNotEmpty()) {
            Toasts.Message("비밀번호를 확인해주세요", "", null).show()
            return
        }

        // An empty field with no warning (for example, one the user never typed into, so
        // updatePasswordText never ran for it) gets a toast plus an "enter your password" warning.
        if (currentPassword.text.isEmpty()) {
            Toasts.Message("비밀번호를 확인해주세요", "", null).show()
            viewModel.sendEvent(
                PasswordEvent.UpdateWarningText(
                    PasswordFieldPosition.CURRENT_PASSWORD,
                    "기존 비밀번호를 입력하세요"
                )
            )
            return
        }

        // Validate new password field
        val newFieldText = newField.warningText
        val newPassword = newField.passwordText.annotatedString

        // Catches the format, empty and same-as-current warnings that updatePasswordText and
        // checkNewPasswordDifferent leave on the new field.
        if (newFieldText.isNotEmpty()) {
            Toasts.Message("비밀번호를 확인해주세요", "", null).show()
            return
        }

        // The new field is only checked after the current field has passed, so at most one empty
        // field gets a warning per click.
        if (newPassword.text.isEmpty()) {
            Toasts.Message("비밀번호를 확인해주세요", "", null).show()
            viewModel.sendEvent(
                PasswordEvent.UpdateWarningText(
                    PasswordFieldPosition.NEW_PASSWORD,
                    "신규 비밀번호를 입력하세요"
                )
            )
            return
        }

        // Validate confirm password field
        if (confirmField.warningText.isNotEmpty()) {
            // A mismatch warning set while typing in the new or confirm field stops submission
            // here.
            Toasts.Message("비밀번호를 확인해주세요", "", null).show()
            return
        }

        // An empty confirm field gets the mismatch message rather than an "enter your password"
        // message.
        if (confirmField.passwordText.text.isEmpty()) {
            Toasts.Message("비밀번호를 확인해주세요", "", null).show()
            viewModel.sendEvent(
                PasswordEvent.UpdateWarningText(
                    PasswordFieldPosition.CONFIRM_PASSWORD,
                    "비밀번호가 일치하지 않습니다"
                )
            )
            return
        }

        // If all fields are valid, proceed with the password change request
        listener.onSubmit()
        // onSubmit is called just before the request. Only the current and new texts are sent.
        // Equality of the new and confirm texts is not compared here; it is enforced only through
        // the confirm field's warning, which is set while typing.
        viewModel.sendEvent(
            PasswordEvent.RequestChangePassword(
                currentPassword = currentPassword.text,
                newPassword = newPassword.text
            )
        )
    }

    /**
     * Warns when the new password equals the current one, and clears that warning otherwise.
     * Other warnings on the new password field are left untouched.
     */
    private fun checkNewPasswordDifferent() {
        // Resolves fresh states from the view model instead of taking parameters, so
        // updatePasswordText can call it after sending its own events.
        val newField = viewModel.passwordFields.newPasswordField.resolveValue(this)
        val currentField = viewModel.passwordFields.currentPasswordField.resolveValue(this)

        // Only acts when the new field has no warning or only this same-as-current warning. For
        // example, if a format warning is set, nothing changes, so that warning is neither
        // overwritten nor cleared.
        if (newField.warningText.length == 0 || newField.warningText == "기존 비밀번호와 다른 비밀번호로 설정해주세요") {
            // For example, current "Pass1234!" with new "Pass1234!" sets the warning, while new
            // "Pass1234@" reaches the clear below.
            if (newField.passwordText.text.contentEquals(currentField.passwordText.text)) {
                viewModel.sendEvent(
                    PasswordEvent.UpdateWarningText(
                        PasswordFieldPosition.NEW_PASSWORD,
                        "기존 비밀번호와 다른 비밀번호로 설정해주세요"
                    )
                )
                return
            }
            // Clears only the same-as-current warning or an already empty warning, because of the
            // guard above.
            viewModel.sendEvent(PasswordEvent.ClearWaningText(PasswordFieldPosition.NEW_PASSWORD))
        }
    }

    /**
     * Stores the new input of the field at [position] and re-checks the warnings that depend on it.
     */
    private fun updatePasswordText(position: PasswordFieldPosition, newText: TextFieldValue) {
        // Stores the text, then clears this position's warning, so each edit starts the field with
        // no warning and the branches below set a fresh one when needed.
        viewModel.sendEvent(PasswordEvent.UpdatePasswordText(position, newText))
        val passwordFields = viewModel.passwordFields
        viewModel.sendEvent(PasswordEvent.ClearWaningText(position))
        // newText itself is not inspected. The branches read field states resolved from the view
        // model after the events above have been sent.
        val field = viewModel.getFieldState(position).resolveValue(this)

        when (position) {
            PasswordFieldPosition.CURRENT_PASSWORD -> {
                // An empty current field gets its warning, and the same-as-current check is
                // skipped.
                if (field.passwordText.text.isEmpty()) {
                    viewModel.sendEvent(
                        PasswordEvent.UpdateWarningText(
                            PasswordFieldPosition.CURRENT_PASSWORD,
                            "기존 비밀번호를 입력하세요"
                        )
                    )
                    return
                }
                // The same-as-current check only runs when the new field has text, so an empty new
                // field never gets that warning.
                if (passwordFields.newPasswordField.resolveValue(this).passwordText.text.isNotEmpty()) {
                    checkNewPasswordDifferent()
                }
            }

            PasswordFieldPosition.NEW_PASSWORD -> {
                val newPasswordField = passwordFields.newPasswordField
                val confirmPasswordField = passwordFields.confirmPasswordField
                val newPassword = newPasswordField.resolveValue(this).passwordText.text.toCharArray()
                val confirmPassword = confirmPasswordField.resolveValue(this).passwordText.text.toCharArray()
                // PriceFormatter.checkPasswords receives both fields as char arrays. Its result
                // decides the warnings of both the new field and the confirm field.
                val result = PriceFormatter.checkPasswords(newPassword, confirmPassword)

                when (result) {
                    PriceFormatter.PasswordValidation.EMPTY -> viewModel.sendEvent(
                        PasswordEvent.UpdateWarningText(
                            PasswordFieldPosition.NEW_PASSWORD,
                            "신규 비밀번호를 입력하세요"
                        )
                    )

                    // Both of these results share the same format message, so the user is not told
                    // which rule failed.
                    PriceFormatter.PasswordValidation.INVALID_CHARACTERS,
                    PriceFormatter.PasswordValidation.INVALID_LENGTH -> viewModel.sendEvent(
                        PasswordEvent.UpdateWarningText(
                            PasswordFieldPosition.NEW_PASSWORD,
                            "8~20자의 영문 대소문자, 숫자, 특수문자 조합으로 설정해주세요"
                        )
                    )

                    else -> checkNewPasswordDifferent()
                }

                // An empty confirm field never keeps a warning, whatever the new field's result.
                if (confirmPasswordField.resolveValue(this).passwordText.text.isEmpty()) {
                    viewModel.sendEvent(PasswordEvent.ClearWaningText(PasswordFieldPosition.CONFIRM_PASSWORD))
                    return
                }
                // Any result other than SUCCESS marks the confirm field as mismatched. For
                // example, with INVALID_LENGTH and a non-empty confirm field, the new field shows
                // the format message and the confirm field shows the mismatch message.
                if (result != PriceFormatter.PasswordValidation.SUCCESS) {
                    viewModel.sendEvent(
                        PasswordEvent.UpdateWarningText(
                            PasswordFieldPosition.CONFIRM_PASSWORD,
                            "비밀번호가 일치하지 않습니다"
                        )
                    )
                    return
                }
                viewModel.sendEvent(PasswordEvent.ClearWaningText(PasswordFieldPosition.CONFIRM_PASSWORD))
            }

            PasswordFieldPosition.CONFIRM_PASSWORD -> {
                // This branch compares the two texts directly and does not call checkPasswords.
                // For example, new "Abcd1234!" with confirm "Abcd1234" sets the mismatch warning,
                // and typing the final "!" clears it.
                val newField = passwordFields.newPasswordField.resolveValue(this)
                val confirmField = passwordFields.confirmPasswordField.resolveValue(this)

                if (confirmField.passwordText.text.isEmpty()) {
                    viewModel.sendEvent(PasswordEvent.ClearWaningText(PasswordFieldPosition.CONFIRM_PASSWORD))
                    return
                }
                if (newField.passwordText.text != confirmField.passwordText.text) {
                    viewModel.sendEvent(
                        PasswordEvent.UpdateWarningText(
                            PasswordFieldPosition.CONFIRM_PASSWORD,
                            "비밀번호가 일치하지 않습니다"
                        )
                    )
                    return
                }
                viewModel.sendEvent(PasswordEvent.ClearWaningText(PasswordFieldPosition.CONFIRM_PASSWORD))
            }
        }
    }

    /**
     * Callbacks to the host of this screen. onSubmit comes just before the change request.
     * onDismiss comes on every change outcome. onResult and then onFinish follow a success, and
     * onFinish alone follows the "change later" button.
     */
    interface ResultListener {
        fun onResult(bundle: Bundle)
        fun onSubmit()
        fun onFinish()
        fun onDismiss()
    }
}
