package app.consent

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.input.TextFieldValue

/**
 * The inquiry text field of the Q&A form, with the typed text and the listener that sends each
 * change to the view model.
 */
class ConsentSection(
    private val inputText: TextFieldValue,
    private val listener: DeletePhotoReference,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        drawInputField(inputText, listener)
    }
}
