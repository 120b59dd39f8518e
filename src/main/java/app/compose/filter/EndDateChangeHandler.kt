/*
 * Filters edits to the end field. Input is accepted when the validator matches it or it is empty,
 * and accepted input is trimmed to three characters. It is then stored in the shared state and
 * reported with the END action. Rejected edits leave the state and the field unchanged.
 */
package app.compose.filter

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.TextRange
import app.dialog.filter.ImeAction
import app.dialog.filter.SendStringStateActionRef

private class EndDateChangeHandler(
    private val validator: Regex,
    private val onValueChange: SendStringStateActionRef,
    private val state: MutableState<TextFieldValue>
) :
    (TextFieldValue) -> Unit {

    override fun invoke(value: TextFieldValue) {
        var returnValue = value
        val inputText = value.text
        if (validator.matches(inputText) || inputText.isEmpty()) {
            // For example, a matching four-character entry keeps only its first three characters,
            // with the cursor placed after them.
            if (inputText.length > 3) returnValue = TextFieldValue(
                text = inputText.substring(0, 3),
                selection = TextRange(3)
            )
            state.value = returnValue
            onValueChange.invoke(state.value.text, ImeAction.END)
        }
    }
}
