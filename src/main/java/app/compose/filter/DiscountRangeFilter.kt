/*
 * Renders a discount-percent filter: a title row with an optional reset label, a 0–99 range
 * slider, and two numeric fields for the lower and upper bound, laid out on one row or stacked
 * depending on screen width. Slider moves go straight to the caller through
 * onRangeChangedListener. Field edits are filtered to digits and pushed into the shared
 * percentStateAction reference, while startPercentValue and endPercentValue flow back in and
 * overwrite the field text. Focus changes on either field set a local flag and focusAction, and
 * each flag change clears or clamps the value in that shared reference. Tapping around the fields
 * or pressing Done clears focus, and that focus loss is what triggers the clamping.
 */
package app.compose.filter

import app.dialog.filter.NavigationAction
import app.dialog.filter.SendBoolStateActionRef
import app.dialog.filter.SendStringStateActionRef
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
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppColors
import component.AppTextField
import app.ui.compose3.PretendardText
import interaction.clickableNoRipple
import kotlinx.coroutines.launch
import theme.AppTheme

/**
 * The range and both percent strings come from the caller. The only local state is the two focus
 * flags and the two TextFieldValues that mirror the strings. percentStateAction and focusAction
 * are optional; when they are null, edits still update the fields but no text or focus value is
 * written out.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
internal fun PercentRangeSlider(
    listState: LazyListState,
    range: ClosedFloatingPointRange<Float>,
    onRangeChangedListener: (ClosedFloatingPointRange<Float>) -> Unit,
    startPercentValue: String,
    endPercentValue: String,
    showResetButton : Boolean,
    percentStateAction: SendStringStateActionRef?,
    resetPercent: () -> Unit,
    focusAction: SendBoolStateActionRef?,
    navigation: NavigationAction?
) {
    val focusManager = LocalFocusManager.current
    val coroutineScope = rememberCoroutineScope()
    val keyboardController = LocalSoftwareKeyboardController.current
    val configuration = LocalConfiguration.current
    // screenWidthDp is read from the current configuration on each composition, and all layout
    // numbers below are plain Ints in dp.
    val rawScreenWidthDp = configuration.screenWidthDp
    // Width left for the two input fields and their suffix labels
    val availableWidth = rawScreenWidthDp - 110
    // The stacked layout applies when the screen is at most 384dp wide, since 384 - 372 = 12; at
    // 385dp the single-row layout is used.
    val isCompactWidth = rawScreenWidthDp - 372 <= 12
    // Only the single-row branch reads these two values. In compact mode they keep 0 and 72, and
    // the stacked fields size themselves with weight(1f) instead.
    var leftGuideStartPadding = 0
    var targetTextWidth = 72

    if (!isCompactWidth) {
        // Gap grows from 12dp up to the first value that no longer fits (at most 16dp)
        for (candidate in 12 until 17) {
            // The candidate is assigned before the test, so the value that fails is still kept. At
            // 385dp, availableWidth is 275 and 275 - (24 + 258) = -7, so the loop stops at 12 on
            // its first pass.
            leftGuideStartPadding = candidate
            if (availableWidth - (candidate * 2 + 258) < 0) break
        }
        // Fields widen from 72dp until they no longer fit next to the gap
        while (availableWidth - (targetTextWidth * 2 + (leftGuideStartPadding * 2 + 114)) >= 0) {
            // At 411dp wide, availableWidth is 301 and the gap reaches 16 (301 - 290 = 11 still
            // fits), so the check becomes 301 - (2t + 146). It stays non-negative through t = 77,
            // and the loop exits with 78. At 385dp the first check is already -7, so the width
            // stays 72.
            targetTextWidth++
        }
    }

    // These focus flags drive the two clamp effects below. They are set only from onFocusChanged
    // and survive recomposition through remember.
    var minFocus by remember { mutableStateOf(false) }
    var maxFocus by remember { mutableStateOf(false) }

    // Matches one or more digits with nothing else. It sets no length or value limit, so "150"
    // passes.
    val validator = remember { Regex("^\\d+$") }

    // Seeded from the parameters only on first composition. Later changes reach the fields through
    // the LaunchedEffect below, not through this initializer.
    var min = remember { mutableStateOf(TextFieldValue(startPercentValue)) }
    var max = remember { mutableStateOf(TextFieldValue(endPercentValue)) }

    // Restarts whenever either parameter changes and overwrites both fields, moving the cursor to
    // the end of the new text; copy keeps the rest of each TextFieldValue. It also runs on first
    // composition, rewriting the values just seeded.
    LaunchedEffect(startPercentValue, endPercentValue) {
        if (startPercentValue.isNotEmpty()) {
            min.value = min.value.copy(text = startPercentValue, selection = TextRange(startPercentValue.length))
        } else {
            // An empty parameter empties the field and puts the cursor at 0.
            min.value = min.value.copy(
                text = "",
                selection = TextRange(0),
            )
        }

        if (endPercentValue.isNotEmpty()) {
            max.value = max.value.copy(text = endPercentValue, selection = TextRange(endPercentValue.length))
        } else {
            max.value = max.value.copy(
                text = "",
                selection = TextRange(0),
            )
        }
    }

    // Runs on first composition with false and again on every flag change. Gaining focus blanks
    // the shared text. Losing it writes the lower bound clamped to the upper one: start "80" with
    // end "50" writes "50", and a start that does not parse, such as "", writes "0".
    LaunchedEffect(minFocus) {
        if (minFocus) {
            // Both fields write to the same hostStateRef, so focusing either one blanks whatever
            // value the other left there.
            percentStateAction?.hostStateRef?.value = ""
        } else {
            // Whitespace is stripped before parsing, and an end that is empty or not a number
            // counts as 99.
            val upper = endPercentValue.filter { !it.isWhitespace() }.toIntOrNull() ?: 99
            val onlyDigits = startPercentValue.filter { !it.isWhitespace() }.toIntOrNull()
            percentStateAction?.hostStateRef?.value = onlyDigits?.coerceAtMost(upper)?.toString() ?: "0"
        }
    }

    // Mirrors the effect above for the upper bound. Blur writes the end raised to at least the
    // start: start "30" with end "10" writes "30". An unparseable end writes "99", and an
    // unparseable start counts as 0.
    LaunchedEffect(maxFocus) {
        if (maxFocus) {
            percentStateAction?.hostStateRef?.value = ""
        } else {
            // These are the parameter values from the composition in which maxFocus changed, not
            // any later ones.
            val lower = startPercentValue.filter { !it.isWhitespace() }.toIntOrNull() ?: 0
            val onlyDigits = endPercentValue.filter { !it.isWhitespace() }.toIntOrNull()
            percentStateAction?.hostStateRef?.value = onlyDigits?.coerceAtLeast(lower)?.toString() ?: "99"
        }
    }

    // In the title row, the title takes all spare width through weight(1f), which pushes the
    // optional reset label to the end.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 4.dp, top = 30.dp, end = 4.dp),
        verticalAlignment = Alignment.Top,
    ) {
        PretendardText(
            text = "할인율",
            style = AppTheme.typography.title.copy(
                color = AppColors.text(),
                fontWeight = FontWeight.Normal,
            ),
            modifier = Modifier.padding(bottom = 15.dp).weight(1f)
        )

        // The reset label appears only when the caller asks for it. Tapping it just calls
        // resetPercent; any new strings the caller produces reach the fields through the
        // parameters and the sync effect above.
        if (showResetButton) {
            PretendardText(
                text = "다시 선택",
                style = AppTheme.typography.caption.copy(
                    color = AppColors.selectedPrimary(),
                    textDecoration = TextDecoration.Underline,
                ),
                modifier = Modifier.clickableNoRipple {
                    resetPercent()
                }
            )
        }
    }

    // Every move goes straight to onRangeChangedListener, and navigation is called only when a
    // change finishes. The slider never touches the text fields, whose "0" and "99" placeholders
    // match the ends of valueRange.
    SliderMath(
        value = range,
        onValueChange = onRangeChangedListener,
        modifier = Modifier.padding(top = 4.dp, bottom = 23.dp),
        valueRange = 0f..99f,
        onValueChangeFinished = {
            navigation?.onRangeChangeFinished()
        },
        steps = 98,
    )

    // In the stacked layout, each field takes the row width left over by its suffix label, with
    // the upper bound placed under the lower one.
    if (isCompactWidth) {
        // Tapping this box clears focus, which flips whichever focus flag was set and runs its
        // clamp effect.
        Box(
            modifier = Modifier
                .padding(horizontal = 4.dp)
                .clickableNoRipple { focusManager.clearFocus() }
        ) {
            Column(modifier = Modifier.fillMaxWidth()) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = 11.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Rejected input, such as a paste containing a letter, is dropped whole, so
                    // the field keeps its previous text and cursor.
                    AppTextField(
                        value = min.value,
                        onValueChange = { newValue ->
                            if (newValue.text.isEmpty() || validator.matches(newValue.text)) {
                                min.value = newValue
                                // The raw text is pushed on each accepted edit, before any
                                // clamping; clamping happens only on blur.
                                percentStateAction?.hostStateRef?.value = newValue.text
                            }
                        },
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Normal,
                        placeholder = "0",
                        placeholderColor = AppColors.placeholder(),
                        modifier = Modifier
                            .weight(1f)
                            .height(40.dp)
                            .onFocusChanged { focusState ->
                                if (!listState.isScrollInProgress) {
                                    // Focus events that arrive while the list is scrolling are
                                    // ignored, so neither the flag nor focusAction changes and no
                                    // clamp effect runs for them.
                                    minFocus = focusState.isFocused
                                    focusAction?.hostStateRef?.value = focusState.isFocused
                                }
                            },
                        textStyle = AppTheme.typography.body.copy(
                            color = AppColors.text(),
                            fontWeight = FontWeight.Normal,
                        ),
                        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number, imeAction = ImeAction.Done),
                        keyboardActions = KeyboardActions(onDone = {
                            coroutineScope.launch {
                                // Hiding the keyboard and then clearing focus ends editing. The
                                // resulting focus loss sets minFocus to false and clamps the typed
                                // value.
                                keyboardController?.hide()
                                focusManager.clearFocus()
                            }
                        }),
                        contentPadding = PaddingValues(horizontal = 8.dp),
                        border = BorderStroke(1.5.dp, SolidColor(AppColors.border())),
                        shape = RoundedCornerShape(10.dp),
                    )

                    PretendardText(
                        text = "% 부터",
                        modifier = Modifier.padding(start = 2.dp),
                        style = AppTheme.typography.body.copy(
                            color = AppColors.subText(),
                            fontWeight = FontWeight.Normal,
                        ),
                    )
                }

                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    AppTextField(
                        value = max.value,
                        onValueChange = { newValue ->
                            if (newValue.text.isEmpty() || validator.matches(newValue.text)) {
                                // Same digit filter as the lower field. The accepted text
                                // overwrites the same shared reference that the lower field uses.
                                max.value = newValue
                                percentStateAction?.hostStateRef?.value = newValue.text
                            }
                        },
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Normal,
                        placeholder = "99",
                        placeholderColor = AppColors.placeholder(),
                        modifier = Modifier
                            .height(40.dp)
                            .weight(1f)
                            .onFocusChanged { focusState ->
                                if (!listState.isScrollInProgress) {
                                    // Same scroll guard as the lower field. Both fields feed one
                                    // focusAction reference, so it holds whichever accepted focus
                                    // event came last.
                                    maxFocus = focusState.isFocused
                                    focusAction?.hostStateRef?.value = focusState.isFocused
                                }
                            },
                        textStyle = AppTheme.typography.body.copy(
                            color = AppColors.text(),
                            fontWeight = FontWeight.Normal,
                        ),
                        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number, imeAction = ImeAction.Done),
                        keyboardActions = KeyboardActions(onDone = {
                            coroutineScope.launch {
                                // The blur caused here runs the upper-bound clamp, raising the
                                // typed end to at least the start.
                                keyboardController?.hide()
                                focusManager.clearFocus()
                            }
                        }),
                        contentPadding = PaddingValues(horizontal = 8.dp),
                        border = BorderStroke(1.5.dp, SolidColor(AppColors.border())),
                        shape = RoundedCornerShape(10.dp),
                    )

                    PretendardText(
                        text = "% 까지",
                        modifier = Modifier.padding(start = 2.dp),
                        style = AppTheme.typography.body.copy(
                            color = AppColors.subText(),
                            fontWeight = FontWeight.Normal,
                        ),
                    )
                }
            }
        }
    } else {
        // In the single-row layout, both fields get the fixed width computed above, and the gap
        // after the first suffix label separates the two bound groups.
        Box(
            modifier = Modifier
                .padding(horizontal = 4.dp)
                .clickableNoRipple { focusManager.clearFocus() }
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // A fixed width is used instead of weight, so at 411dp each field is 78dp wide.
                AppTextField(
                    value = min.value,
                    onValueChange = { newValue ->
                        if (newValue.text.isEmpty() || validator.matches(newValue.text)) {
                            min.value = newValue
                            // As in the stacked layout, each accepted edit is written unclamped;
                            // the min effect corrects it only when this field loses focus.
                            percentStateAction?.hostStateRef?.value = newValue.text
                        }
                    },
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Normal,
                    placeholder = "0",
                    placeholderColor = AppColors.placeholder(),
                    modifier = Modifier
                        .width(targetTextWidth.dp)
                        .height(40.dp)
                        .onFocusChanged { focusState ->
                            if (!listState.isScrollInProgress) {
                                // Ignored during list scrolls, like the stacked fields, so a focus
                                // change caused by scrolling does not blank or clamp the shared
                                // value.
                                minFocus = focusState.isFocused
                                focusAction?.hostStateRef?.value = focusState.isFocused
                            }
                        },
                    textStyle = AppTheme.typography.body.copy(
                        color = AppColors.text(),
                        fontWeight = FontWeight.Normal,
                    ),
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number, imeAction = ImeAction.Done),
                    keyboardActions = KeyboardActions(onDone = {
                        coroutineScope.launch {
                            // Runs in the remembered scope so the keyboard hides before focus is
                            // cleared; the focus loss then runs the lower-bound clamp.
                            keyboardController?.hide()
                            focusManager.clearFocus()
                        }
                    }),
                    contentPadding = PaddingValues(horizontal = 8.dp),
                    border = BorderStroke(1.5.dp, SolidColor(AppColors.border())),
                    shape = RoundedCornerShape(10.dp),
                )

                // The end padding is the computed gap: 16dp at 411dp wide, or 12dp at 385dp.
                PretendardText(
                    text = "% 부터",
                    modifier = Modifier.padding(start = 2.dp, end = leftGuideStartPadding.dp),
                    style = AppTheme.typography.body.copy(
                        color = AppColors.subText(),
                        fontWeight = FontWeight.Normal,
                    ),
                )

                // Shares its width with the lower field, so both fields stay the same size
                // whatever the screen width.
                AppTextField(
                    value = max.value,
                    onValueChange = { newValue ->
                        if (newValue.text.isEmpty() || validator.matches(newValue.text)) {
                            max.value = newValue
                            // Writes to the same reference as the lower field, so the shared value
                            // reflects whichever field was edited last.
                            percentStateAction?.hostStateRef?.value = newValue.text
                        }
                    },
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Normal,
                    placeholder = "99",
                    placeholderColor = AppColors.placeholder(),
                    modifier = Modifier
                        .width(targetTextWidth.dp)
                        .height(40.dp)
                        .onFocusChanged { focusState ->
                            if (!listState.isScrollInProgress) {
                                // Sets maxFocus only outside a scroll, so the upper-bound clamp
                                // runs only on focus changes that happen while the list is still.
                                maxFocus = focusState.isFocused
                                focusAction?.hostStateRef?.value = focusState.isFocused
                            }
                        },
                    textStyle = AppTheme.typography.body.copy(
                        color = AppColors.text(),
                        fontWeight = FontWeight.Normal,
                    ),
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number, imeAction = ImeAction.Done),
                    keyboardActions = KeyboardActions(onDone = {
                        coroutineScope.launch {
                            // Same Done handling as the lower field; the blur it causes runs the
                            // upper-bound clamp.
                            keyboardController?.hide()
                            focusManager.clearFocus()
                        }
                    }),
                    contentPadding = PaddingValues(horizontal = 8.dp),
                    border = BorderStroke(1.5.dp, SolidColor(AppColors.border())),
                    shape = RoundedCornerShape(10.dp),
                )

                // Unlike the lower label, this one has no end padding, so the row ends right after
                // this text.
                PretendardText(
                    text = "% 까지",
                    modifier = Modifier.padding(start = 2.dp),
                    style = AppTheme.typography.body.copy(
                        color = AppColors.subText(),
                        fontWeight = FontWeight.Normal,
                    ),
                )
            }
        }
    }
}
