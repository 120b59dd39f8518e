/*
 * Text field change handler that caps the review at 1000 characters. It stores the value and its
 * length in the two states and then notifies either onTextChanged or onTooLong.
 */
package review

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue

class ReviewTextChangeLambda(
    private val onTooLong: (String) -> Unit,
    private val onTextChanged: (TextFieldValue) -> Unit,
    private val textState: MutableState<TextFieldValue>,
    private val countState: MutableState<Int>,
) : Function1<TextFieldValue, Unit> {
    override fun invoke(it: TextFieldValue) {
        val text = it.text
        // Example: pasting 1005 characters keeps the first 1000 and sets the count to 1000. In
        // that case onTextChanged is not called.
        if (text.length > 1000) {
            val truncated = text.substring(0, 1000)
            textState.value = TextFieldValue(truncated)
            countState.value = textState.value.text.length
            onTooLong("최대 1,000자까지 작성 가능합니다.")
        } else {
            textState.value = it
            countState.value = text.length
            onTextChanged(it)
        }
    }
}
