/*
 * Draws the price section from strings the caller owns and reports every keystroke, focus change
 * and tap back through callbacks, holding no state itself. PriceFilter builds one RangeFields per
 * range, and each is made of two NumberFields told apart by InputPosition. The callbacks are
 * wrapped differently for each range in PriceFilter, so the shared field code is the same for won
 * and percent. Whether each reset text shows is asked of pricePercentFilter on every composition.
 */
package app.dialog.filter.component

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.dialog.filter.InputPosition
import app.dialog.filter.NudgeType
import app.filter.PricePercentFilter
import app.theme.AppColors
import app.theme.AppTypography
import app.ui.compose3.PretendardText
import app.ui.extension.clickable as noRippleClickable

/**
 * The price section: a price range (won) and a discount range (percent), each as a start and an
 * end field. Typing hands the field's text to onPriceText / onPercentText, focus changes go to
 * onPriceFocus / onPercentFocus with the sheet's list state, and the keyboard's done key applies
 * the price range (onApplyPrice) and closes the input (onDone). Each range shows 초기화 while it
 * differs from its default in [pricePercentFilter], which resets it.
 */
@Composable
fun PriceFilter(
    listState: LazyListState,
    startPriceValue: String,
    endPriceValue: String,
    onPriceText: (String, InputPosition) -> Unit,
    onApplyPrice: () -> Unit,
    startPercentValue: String,
    endPercentValue: String,
    pricePercentFilter: PricePercentFilter,
    onPercentText: (String, InputPosition) -> Unit,
    onPriceFocus: (Boolean, InputPosition, LazyListState) -> Unit,
    onDone: () -> Unit,
    onPercentFocus: (Boolean, LazyListState) -> Unit,
    onResetPrice: () -> Unit,
    onResetPercent: () -> Unit,
) {
    Column(modifier = Modifier.padding(bottom = 16.dp)) {
        SectionTitle(NudgeType.Price.title) {
            // Shown only while the price range differs from its default, so an untouched filter
            // shows no reset.
            if (!pricePercentFilter.isDefaultPrice()) ResetText(onResetPrice)
        }
        // Done on either price field applies the price first and then closes the input. The focus
        // wrapper adds listState so the caller can scroll the sheet's list.
        RangeFields(
            startPriceValue,
            endPriceValue,
            "원",
            onText = onPriceText,
            onFocus = { focused, position -> onPriceFocus(focused, position, listState) },
            onImeDone = {
                onApplyPrice()
                onDone()
            },
        )
        SectionTitle("할인율") {
            if (!pricePercentFilter.isDefaultSalePosition()) ResetText(onResetPercent)
        }
        // Unlike the price fields, the discount focus callback drops the position, and done only
        // closes the input without applying anything.
        RangeFields(
            startPercentValue,
            endPercentValue,
            "%",
            onText = onPercentText,
            onFocus = { focused, _ -> onPercentFocus(focused, listState) },
            onImeDone = onDone,
        )
    }
}

/**
 * Shared by both ranges; each title row decides whether to compose it.
 */
@Composable
private fun ResetText(onReset: () -> Unit) {
    PretendardText(
        text = "초기화",
        modifier = Modifier.noRippleClickable { onReset() },
        style = AppTypography.caption.copy(color = AppColors.gray),
    )
}

/** A start ~ end pair of number fields with their unit. */
@Composable
private fun RangeFields(
    startValue: String,
    endValue: String,
    unit: String,
    onText: (String, InputPosition) -> Unit,
    onFocus: (Boolean, InputPosition) -> Unit,
    onImeDone: () -> Unit,
) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Both fields share the same callbacks and split the row evenly by weight. The position
        // argument is what tells the caller which bound changed.
        NumberField(startValue, unit, InputPosition.START, onText, onFocus, onImeDone, Modifier.weight(1f))
        PretendardText(text = "~", modifier = Modifier.padding(horizontal = 8.dp), style = AppTypography.body.copy(color = AppColors.gray))
        NumberField(endValue, unit, InputPosition.END, onText, onFocus, onImeDone, Modifier.weight(1f))
    }
}

@Composable
private fun NumberField(
    value: String,
    unit: String,
    position: InputPosition,
    onText: (String, InputPosition) -> Unit,
    onFocus: (Boolean, InputPosition) -> Unit,
    onImeDone: () -> Unit,
    modifier: Modifier,
) {
    Row(
        modifier = modifier
            .border(1.dp, AppColors.border, RoundedCornerShape(4.dp))
            .padding(horizontal = 12.dp, vertical = 10.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The field is controlled and shows only value. Edits are reported with every non-digit
        // removed: typing or pasting "1,000" reports "1000", and clearing the field reports an
        // empty string. The text changes only if the caller passes it back.
        BasicTextField(
            value = value,
            onValueChange = { text -> onText(text.filter(Char::isDigit), position) },
            modifier = Modifier.weight(1f).onFocusChanged { onFocus(it.isFocused, position) },
            textStyle = AppTypography.body.copy(color = AppColors.text),
            singleLine = true,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number, imeAction = ImeAction.Done),
            keyboardActions = KeyboardActions(onDone = { onImeDone() }),
        )
        // The unit sits outside the text field, so it is never part of the reported text.
        PretendardText(text = unit, style = AppTypography.body.copy(color = AppColors.gray))
    }
}
