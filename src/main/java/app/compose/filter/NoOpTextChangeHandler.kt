/*
 * A text change callback that does nothing with the new value.
 */
package app.compose.filter

import androidx.compose.ui.text.input.TextFieldValue

class NoOpTextChangeHandler : Function1<TextFieldValue, Unit> {

    override fun invoke(value: TextFieldValue) {
    }
}
