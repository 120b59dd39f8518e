/*
 * Text field change handler that accepts a value only when the validator passes it or it is empty.
 * It cuts the text to its first three characters, stores the result in textState and reports the
 * stored text to onQueryChanged with ImeAction.START.
 */
package app.compose.filter

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import app.dialog.filter.ImeAction
import app.dialog.filter.SendStringStateActionRef
import app.validation.TextValidator

class SearchTextLimiter(
    private val validator: TextValidator,
    private val onQueryChanged: SendStringStateActionRef,
    private val textState: MutableState<TextFieldValue>
) : Function1<TextFieldValue, Unit> {
    override fun invoke(value: TextFieldValue) {
        val newValue = value
        val newText = newValue.text
        if (validator.isValid(newText) || newText.length == 0) {
            // For example, "abcde" becomes "abc" with the cursor at 3, while rejected input
            // changes nothing and sends no callback.
            val limitedText = if (newText.length > 3) {
                val index3 = newText.substring(0, 3)
                TextFieldValue(index3, TextRange(3))
            } else {
                newValue
            }
            textState.value = limitedText
            onQueryChanged(textState.value.text, ImeAction.START)
        }
    }
}
