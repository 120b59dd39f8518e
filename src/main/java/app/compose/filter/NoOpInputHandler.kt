/*
 * Text-change callback that ignores every TextFieldValue it receives and does nothing.
 */
package app.compose.filter

import androidx.compose.ui.text.input.TextFieldValue

class NoOpInputHandler : (TextFieldValue) -> Unit {
    override fun invoke(it: TextFieldValue) {
        
    }
}
