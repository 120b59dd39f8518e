/*
 * Filters edits to a text field. An edit is dropped when it fails the regex and is not empty;
 * unlike the nine-character handler, a leading zero is allowed. Otherwise the text is cut to three
 * characters, stored in the shared state and forwarded with ImeAction.END.
 */
package app.compose.filter

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import app.dialog.filter.ImeAction
import app.dialog.filter.SendStringStateActionRef

class PrefixTruncateHandler(
    private val validator: Regex,
    private val onValueChange: SendStringStateActionRef,
    private val textState: MutableState<TextFieldValue>,
) : Function1<TextFieldValue, Unit> {

    override fun invoke(value: TextFieldValue) {
        val text = value.text
        val isValid = validator.matches(text) || text.isEmpty()
        if (!isValid) return

        // Keeps at most three characters, with the cursor placed after them.
        val constrained = if (text.length > 3) {
            TextFieldValue(
                text = text.substring(0, 3),
                selection = TextRange(3, 3),
            )
        } else {
            value
        }
        // The callback reads the text back from the state, so it receives the truncated value; for
        // example, an accepted "abcd" arrives as "abc".
        textState.value = constrained
        onValueChange.invoke(textState.value.text, ImeAction.END)
    }
}
