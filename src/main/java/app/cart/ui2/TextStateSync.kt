/*
 * Compares each field edit with the stored text and records in the shared changed flag whether
 * they are equal. It writes the new text only when it differs.
 */
package app.cart.ui2

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import kotlin.Unit
import kotlin.jvm.internal.Ref.BooleanRef

class TextStateSync(
    private val changed: BooleanRef,
    private val textState:MutableState<String>
) : Function1<TextFieldValue, Unit> {
    override fun invoke(it:TextFieldValue) {
        val isUnchanged = textState.value == it.text
        // The flag ends up true when the text is identical and false when it differs.
        changed.element = isUnchanged

        // 값이 변경된 경우에만 업데이트
        if (!isUnchanged) {
            textState.value = it.text
        }
    }
}
