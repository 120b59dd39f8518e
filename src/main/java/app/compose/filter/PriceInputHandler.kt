/*
 * Filters price text typed into a field. Accepted input is written to textState, capped at nine
 * characters, and then reported to onChange with ImeAction.START. Rejected input touches neither
 * textState nor onChange, so the field keeps its previous text.
 */
package app.compose.filter

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import app.dialog.filter.ImeAction
import app.dialog.filter.SearchKeyReference

class PriceInputHandler(
    private val validator: Regex,
    private val onChange: SearchKeyReference,
    private val textState: MutableState<TextFieldValue>
) : (TextFieldValue) -> Unit {
    override fun invoke(input: TextFieldValue) {
        var inputValue = input
    val input = inputValue.text
    // 빈 값이나 패턴에 맞는 값만 받고, 0으로 시작하는 값은 거른다
    if (input.isEmpty() || (validator.matches(input) && !input.startsWith(
            "0",
            false
        ))
    ) {

        // 최대 9자리까지만 유지
        if (input.length > 9) {
            // Truncation drops the incoming selection and puts the cursor after the ninth
            // character, so a ten-digit entry keeps only its first nine digits.
            textState.value =
                TextFieldValue(
                    text = input.substring(0, 9),
                    selection = TextRange(9, 9)
                )
        } else {
            textState.value = inputValue
        }

        onChange(textState.value.text, ImeAction.START)
    }
    }
}
