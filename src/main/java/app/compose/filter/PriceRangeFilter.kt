/*
 * Builds a price filter section: a title row with an optional reset link, a range slider, and two
 * numeric text fields for the lower and upper price. The fields keep their own TextFieldValue
 * state, seeded and re-seeded from startValue and endValue, and accept only empty text or plain
 * digits. Focus changes on either field are reported through sendBooleanRef. Gaining focus scrolls
 * the host list to its last item, and losing focus calls searchKeyRef when both caller values are
 * set. Screen width decides between a stacked layout and a single row of fixed-width fields.
 */
package app.compose.filter

import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppColors
import app.design.component.AppText
import app.design.component.AppTextField
import app.design.modifier.noRippleClickable
import app.design.typography.appTypography
import app.dialog.filter.SearchKeyReference
import app.dialog.filter.SendBooleanStateActionRef
import app.dialog.filter.SendNoArgActionRef
import app.ui.PriceFormatter
import kotlinx.coroutines.launch
import kr.co.quavorix.brandi_app.app.page.MainViewModel
import org.koin.androidx.compose.koinViewModel

/**
 * Slider changes go to onRangeChangedListener, and sendNoArgRef is passed as the slider's finish
 * callback. Every accepted keystroke in either field calls searchKeyRef, and the reset link calls
 * resetPrice. No callback here passes the local field text back, so the fields re-sync from the
 * caller's startValue and endValue.
 */
@Composable
fun PriceRangeSection(
    listState: LazyListState,
    range: ClosedFloatingPointRange<Float>,
    onRangeChangedListener: (ClosedFloatingPointRange<Float>) -> Unit,
    startValue: String,
    endValue: String,
    enabled: Boolean,
    searchKeyRef: SearchKeyReference,
    resetPrice: () -> Unit,
    sendBooleanRef: SendBooleanStateActionRef,
    sendNoArgRef: SendNoArgActionRef
) {
    // The view model is scoped to the hosting activity, so LocalContext must be an
    // AppCompatActivity; any other context makes this cast throw ClassCastException.
    val viewModel: MainViewModel = koinViewModel(viewModelStoreOwner = LocalContext.current as AppCompatActivity)
    val configuration = LocalConfiguration.current.screenWidthDp
    // 238 dp is taken off the screen width, and the wide layout splits the rest between the two
    // fields. A 360 dp screen leaves 122 (narrow), while a 411 dp screen leaves 173 (wide). Any
    // screen below 390 dp takes the stacked layout.
    val screenWidth = configuration - 238
    // Narrow screens stack the two price fields instead of placing them side by side
    val isNarrow = screenWidth < 152
    val focusManager = LocalFocusManager.current
    val coroutineScope = rememberCoroutineScope()
    val keyboardController = LocalSoftwareKeyboardController.current

    // Starts empty and is only filled by the first effect below, so the upper field's suffix label
    // is blank on the very first frame.
    val endSuffixText = remember { mutableStateOf("") }
    // Matches only strings of one or more digits 0-9, so separators, signs and decimal points
    // fail; empty text is allowed separately by each field's change handler.
    val validatorCount = remember { Regex("^\\d+\$") }
    val isEndFocused = remember { mutableStateOf(false) }
    val isStartFocused = remember { mutableStateOf(false) }
    // remember keeps these across recompositions, so without the effect below a new startValue or
    // endValue from the caller would never reach the fields.
    val minPriceCount = remember { mutableStateOf(TextFieldValue(startValue)) }
    val maxPriceCount = remember { mutableStateOf(TextFieldValue(endValue)) }

    // Runs on first composition and whenever either caller value changes, replacing whatever the
    // user typed with the caller's text. The new TextFieldValue carries the default selection
    // rather than the previous cursor position.
    LaunchedEffect(startValue, endValue) {
        minPriceCount.value = TextFieldValue(startValue)
        maxPriceCount.value = TextFieldValue(endValue)
        endSuffixText.value = "원 이하"
    }
    // LaunchedEffect also runs on first composition, so this reports false once at start. If both
    // caller values are already non-empty, it calls searchKeyRef right away, not only after the
    // user leaves the field.
    LaunchedEffect(isEndFocused.value) {
        sendBooleanRef(isEndFocused.value)
        if (isEndFocused.value) {
            // coerceAtLeast(1) keeps the target index at 0 rather than -1 when the list reports no
            // items; with 12 items it scrolls to index 11.
            listState.animateScrollToItem(listState.layoutInfo.totalItemsCount.coerceAtLeast(1) - 1)
        } else if (startValue.isNotEmpty() && endValue.isNotEmpty()) {
            searchKeyRef()
        }
    }
    // Mirrors the upper-field effect for the lower field; because both run at start,
    // sendBooleanRef receives false twice on first composition.
    LaunchedEffect(isStartFocused.value) {
        sendBooleanRef(isStartFocused.value)
        if (isStartFocused.value) {
            listState.animateScrollToItem(listState.layoutInfo.totalItemsCount.coerceAtLeast(1) - 1)
        } else if (startValue.isNotEmpty() && endValue.isNotEmpty()) {
            searchKeyRef()
        }
    }

    Row(modifier = Modifier.padding(start = 4.dp, top = 3.dp, end = 4.dp).fillMaxWidth()) {
        AppText(
            text = "가격대",
            modifier = Modifier.padding(bottom = 15.dp).weight(1f),
            style = appTypography().title.copy(color = AppColors.textPrimary, fontWeight = FontWeight.Bold)
        )
        // The reset link is composed only while enabled is true; tapping it calls resetPrice
        // through noRippleClickable.
        if (enabled) {
            AppText(
                text = "다시 선택",
                modifier = Modifier.noRippleClickable(onClick = { resetPrice() }),
                style = appTypography().caption.copy(
                    color = AppColors.textSecondary,
                    textDecoration = TextDecoration.Underline
                )
            )
        }
    }
    // Range, listener and modifier are passed by position. The 1 to 300000 valueRange matches the
    // lower field's "1" placeholder and the upper field's formatted 300000 placeholder.
    PriceRangeSlider(
        range,
        onRangeChangedListener,
        Modifier.padding(top = 4.dp, bottom = 23.dp),
        valueRange = 1f..300000f,
        onValueChangeFinished = { sendNoArgRef() },
        steps = 29
    )
    if (isNarrow) {
        // Tapping the box clears focus, which sets the focus flags to false and lets the effects
        // above take their search-on-blur path.
        Box(modifier = Modifier.padding(horizontal = 4.dp).noRippleClickable(onClick = { focusManager.clearFocus() })) {
            Column(modifier = Modifier.fillMaxWidth().padding(bottom = 11.dp)) {
                Row(
                    modifier = Modifier.fillMaxWidth().padding(bottom = 10.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    AppTextField(
                        minPriceCount.value,
                        { newValue ->
                            if (newValue.text.isEmpty() || validatorCount.matches(newValue.text)) {
                                // Reached only for empty text or all digits, so input such as
                                // "12a" or "1,000" is dropped and the field keeps its previous
                                // value. Each accepted edit, including deleting down to empty,
                                // calls searchKeyRef.
                                minPriceCount.value = newValue
                                searchKeyRef()
                            }
                        },
                        {},
                        500L,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Bold,
                        placeholder = "1",
                        placeholderColor = AppColors.placeholder,
                        modifier = Modifier.height(40.dp).weight(1f)
                            .onFocusChanged { isStartFocused.value = it.isFocused },
                        textStyle = appTypography().body.copy(color = AppColors.textPrimary, fontWeight = FontWeight.Bold),
                        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number, imeAction = ImeAction.Done),
                        keyboardActions = KeyboardActions(
                            onDone = {
                                coroutineScope.launch {
                                    // Done and Previous both hide the keyboard and clear focus.
                                    // The keyboard controller may be null, and then only focus is
                                    // cleared. Clearing focus is what triggers this field's blur
                                    // effect.
                                    keyboardController?.hide()
                                    focusManager.clearFocus()
                                }
                            },
                            onPrevious = {
                                coroutineScope.launch {
                                    keyboardController?.hide()
                                    focusManager.clearFocus()
                                }
                            }
                        ),
                        visualTransformation = PriceVisualTransformation(),
                        contentPadding = PaddingValues(horizontal = 8.dp),
                        border = BorderStroke(1.5.dp, SolidColor(AppColors.border)),
                        shape = RoundedCornerShape(10.dp)
                    )
                    // Fixed suffix for the lower bound, while the upper bound's suffix comes from
                    // endSuffixText.
                    AppText(
                        text = "원 부터",
                        modifier = Modifier.padding(start = 2.dp, end = 6.dp, bottom = 2.dp),
                        style = appTypography().body.copy(color = AppColors.textTertiary, fontWeight = FontWeight.Bold)
                    )
                }
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The upper placeholder is the slider maximum run through PriceFormatter,
                    // while the lower placeholder stays the raw "1".
                    val maxPlaceholder: String = PriceFormatter.getMoney("300000")
                    AppTextField(
                        maxPriceCount.value,
                        { newValue ->
                            if (newValue.text.isEmpty() || validatorCount.matches(newValue.text)) {
                                // Same digit-only filter as the lower field. The stacked and row
                                // layouts each repeat both field definitions, so a change to
                                // validation or keyboard handling must be made in all four fields.
                                maxPriceCount.value = newValue
                                searchKeyRef()
                            }
                        },
                        {},
                        500L,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Bold,
                        placeholder = maxPlaceholder,
                        placeholderColor = AppColors.placeholder,
                        modifier = Modifier.height(40.dp).weight(1f)
                            .onFocusChanged { isEndFocused.value = it.isFocused },
                        textStyle = appTypography().body.copy(color = AppColors.textPrimary, fontWeight = FontWeight.Bold),
                        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number, imeAction = ImeAction.Done),
                        keyboardActions = KeyboardActions(
                            onDone = {
                                coroutineScope.launch {
                                    keyboardController?.hide()
                                    focusManager.clearFocus()
                                }
                            },
                            onPrevious = {
                                coroutineScope.launch {
                                    keyboardController?.hide()
                                    focusManager.clearFocus()
                                }
                            }
                        ),
                        visualTransformation = PriceVisualTransformation(),
                        contentPadding = PaddingValues(horizontal = 8.dp),
                        border = BorderStroke(1.5.dp, SolidColor(AppColors.border)),
                        shape = RoundedCornerShape(10.dp)
                    )
                    // Shows endSuffixText, which is empty until the first effect sets it.
                    AppText(
                        text = endSuffixText.value,
                        modifier = Modifier.padding(start = 2.dp, end = 6.dp, bottom = 2.dp),
                        style = appTypography().body.copy(color = AppColors.textTertiary, fontWeight = FontWeight.Bold)
                    )
                }
            }
        }
    } else {
        // Same tap-to-clear-focus wrapper as the stacked layout, with the two fields and suffixes
        // in a single row.
        Box(modifier = Modifier.padding(horizontal = 4.dp).noRippleClickable(onClick = { focusManager.clearFocus() })) {
            Row(
                modifier = Modifier.fillMaxWidth().padding(bottom = 11.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Each field takes half of the remaining width (integer division)
                val fieldWidth = (screenWidth / 2).dp
                // Unlike the stacked layout's weight(1f), each field here has the fixed
                // fieldWidth; on a 411 dp screen that is 173 / 2 = 86 dp per field.
                AppTextField(
                    minPriceCount.value,
                    { newValue ->
                        if (newValue.text.isEmpty() || validatorCount.matches(newValue.text)) {
                            minPriceCount.value = newValue
                            searchKeyRef()
                        }
                    },
                    {},
                    500L,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Bold,
                    placeholder = "1",
                    placeholderColor = AppColors.placeholder,
                    modifier = Modifier.width(fieldWidth).height(40.dp)
                        .onFocusChanged { isStartFocused.value = it.isFocused },
                    textStyle = appTypography().body.copy(color = AppColors.textPrimary, fontWeight = FontWeight.Bold),
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number, imeAction = ImeAction.Done),
                    keyboardActions = KeyboardActions(
                        onDone = {
                            coroutineScope.launch {
                                keyboardController?.hide()
                                focusManager.clearFocus()
                            }
                        },
                        onPrevious = {
                            coroutineScope.launch {
                                keyboardController?.hide()
                                focusManager.clearFocus()
                            }
                        }
                    ),
                    visualTransformation = PriceVisualTransformation(),
                    contentPadding = PaddingValues(horizontal = 8.dp),
                    border = BorderStroke(1.5.dp, SolidColor(AppColors.border)),
                    shape = RoundedCornerShape(10.dp)
                )
                AppText(
                    text = "원 부터",
                    modifier = Modifier.padding(start = 2.dp, end = 6.dp),
                    style = appTypography().body.copy(color = AppColors.textTertiary, fontWeight = FontWeight.Bold)
                )
                // Recomputed on every recomposition in each layout branch, just like its
                // stacked-layout counterpart.
                val maxPlaceholder: String = PriceFormatter.getMoney("300000")
                AppTextField(
                    maxPriceCount.value,
                    { newValue ->
                        if (newValue.text.isEmpty() || validatorCount.matches(newValue.text)) {
                            maxPriceCount.value = newValue
                            searchKeyRef()
                        }
                    },
                    {},
                    500L,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Bold,
                    placeholder = maxPlaceholder,
                    placeholderColor = AppColors.placeholder,
                    modifier = Modifier.width(fieldWidth).height(40.dp)
                        .onFocusChanged { isEndFocused.value = it.isFocused },
                    textStyle = appTypography().body.copy(color = AppColors.textPrimary, fontWeight = FontWeight.Bold),
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number, imeAction = ImeAction.Done),
                    keyboardActions = KeyboardActions(
                        onDone = {
                            coroutineScope.launch {
                                keyboardController?.hide()
                                focusManager.clearFocus()
                            }
                        },
                        onPrevious = {
                            coroutineScope.launch {
                                keyboardController?.hide()
                                focusManager.clearFocus()
                            }
                        }
                    ),
                    visualTransformation = PriceVisualTransformation(),
                    contentPadding = PaddingValues(horizontal = 8.dp),
                    border = BorderStroke(1.5.dp, SolidColor(AppColors.border)),
                    shape = RoundedCornerShape(10.dp)
                )
                // Unlike the stacked layout's suffix, this one has no end or bottom padding, since
                // it is the last item in the row.
                AppText(
                    text = endSuffixText.value,
                    modifier = Modifier.padding(start = 2.dp),
                    style = appTypography().body.copy(color = AppColors.textTertiary, fontWeight = FontWeight.Bold)
                )
            }
        }
    }
}
