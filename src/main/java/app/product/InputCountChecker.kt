package app.product

import androidx.compose.ui.text.TextLayoutResult
import kotlin.jvm.functions.Function1
import androidx.compose.runtime.MutableState

class InputCountChecker(
    val text: String,
    val state: MutableState<Boolean>
) : Function1<TextLayoutResult, Unit> {

    override fun invoke(layoutResult: TextLayoutResult) {
        val paragraph = layoutResult.multiParagraph
        val lineCount = paragraph.lineCount
        // Below 2 the state is always false. Otherwise it compares layoutResult.getLineEnd(1, false) with text's last
        // index.
        state.value = if (lineCount >= 2) {
            layoutResult.getLineEnd(1, false) < text.length - 1
        } else {
            false
        }
    }
}
