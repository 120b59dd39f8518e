/*
 * Filters edits to a text field. An edit is dropped when it fails the regex (unless it is empty)
 * or when it starts with zero. Otherwise the text is cut to nine characters, written to the shared
 * state and forwarded with ImeAction.END.
 */
package app.compose.filter

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import app.dialog.filter.ImeAction
import app.dialog.filter.SearchKeyReference

class NineCharTruncateHandler(
    private val validator: Regex,
    private val onValueChange: SearchKeyReference,
    private val textState: MutableState<TextFieldValue>,
) : Function1<TextFieldValue, Unit> {

    override fun invoke(value: TextFieldValue) {
        val text = value.text
        val valid = validator.matches(text) || text.isEmpty()
        if (!valid) return
        // Rejects a leading zero outright, so typing "05" leaves the state at its previous value.
        if (text.startsWith("0")) return

        // Keeps at most nine characters, with the cursor placed after them.
        val constrained = if (text.length > 9) {
            TextFieldValue(
                text = text.substring(0, 9),
                selection = TextRange(9, 9),
            )
        } else {
            value
        }
        textState.value = constrained
        onValueChange.invoke(textState.value.text, ImeAction.END)
    }
}
