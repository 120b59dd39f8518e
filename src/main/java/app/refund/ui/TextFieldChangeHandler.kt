package app.refund.ui

import androidx.compose.ui.text.input.TextFieldValue
import app.refund2.SelectReasonRef

/** Forwards a new value only when its text or selection differs from the old one. */
class TextFieldChangeHandler(
    private val oldValue: TextFieldValue,
    private val onValueChange: SelectReasonRef
) : (TextFieldValue) -> Unit {
    override fun invoke(newValue: TextFieldValue) {
        // An update that changes neither text nor selection, such as only the composition range,
        // is dropped.
        if (oldValue.text != newValue.text || oldValue.selection != newValue.selection) {
            onValueChange.invoke(newValue)
        }
    }
}
