/*
 * Updater that discards the current TextFieldValue and returns a new default one, which resets the
 * field.
 */
package app.compose.callbacks

import androidx.compose.ui.text.input.TextFieldValue

/**
 * state update 기본값
 */
class DefaultStateUpdater: Function1<TextFieldValue, TextFieldValue> {

    override fun invoke(current: TextFieldValue): TextFieldValue {
        return TextFieldValue()
    }
}
