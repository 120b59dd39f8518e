package app.refund.ui

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.ui.text.input.TextFieldValue

/** Passes input on when no keyboard options are set, the text matches, or the text is empty. */
class FilteredInputHandler(
    private val filter: KeyboardOptions,
    private val validator: Regex,
    private val onValidInput: (TextFieldValue) -> Unit
) : (TextFieldValue) -> Unit {
    override fun invoke(newValue: TextFieldValue) {
        val text = newValue.text

        // With default keyboard options every edit passes. Otherwise empty text always passes, so
        // the field can be cleared even when the regex rejects it.
        if (
            filter == KeyboardOptions.Default
            || validator.matches(text)
            || text.isEmpty()
        ) {
            onValidInput.invoke(newValue)
        }
    }
}
