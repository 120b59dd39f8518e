package app.product

import androidx.compose.ui.text.TextLayoutResult
import kotlin.jvm.functions.Function1
import androidx.compose.runtime.MutableState

class InputCountChecker(
    val text: String,
    val state: MutableState<Boolean>
) : Function1<TextLayoutResult, Unit> {

    override fun invoke(it: TextLayoutResult) {
        val s = it.multiParagraph
        val i = s.lineCount
        // Below 2 the state is always false. Otherwise it compares it.getLineEnd(1, false) with text's last
        // index.
        state.value = if (i >= 2) {
            it.getLineEnd(1, false) < text.length - 1
        } else {
            false
        }
    }
}
