/*
 * Filters edits to the start field. Input is accepted when the validator matches it or it is
 * empty, unless it begins with 0. Accepted input is trimmed to nine characters, stored in the
 * shared state and reported with the START action.
 */
package app.compose.filter

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.TextRange
import app.dialog.filter.ImeAction
import app.dialog.filter.SearchKeyReference

private class StartDateChangeHandler(
    private val validator: Regex,
    private val onValueChange: SearchKeyReference,
    private val state: MutableState<TextFieldValue>
) :
    (TextFieldValue) -> Unit {

    override fun invoke(value: TextFieldValue) {
        val inputText = value.text
        // The leading-zero check rejects an entry such as 05 even when the validator matches it.
        // Rejected edits leave the state unchanged.
        if ((validator.matches(inputText) || inputText.isEmpty()) && !inputText.startsWith(
                "0",
                false
            )
        ) {
            state.value = if (inputText.length > 9) {
                TextFieldValue(
                    text = inputText.substring(0, 9),
                    selection = TextRange(9)
                )
            } else {
                value
            }
            onValueChange.invoke(state.value.text, ImeAction.START)
        }
    }
}
