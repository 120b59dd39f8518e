/*
 * Acts as a focus-change callback that asks a BringIntoViewRequester to scroll the field into view
 * when the field gains focus while holding text.
 */
package app.refund.ui

import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.text.input.TextFieldValue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.relocation.BringIntoViewRequester
import kotlin.Unit

@OptIn(ExperimentalFoundationApi::class)
internal class InputChangeHandler(
    private val textState: TextFieldValue,
    private val coroutineScope: CoroutineScope,
    private val viewModel: BringIntoViewRequester,
) : (FocusState) -> Unit {
    override fun invoke(state: FocusState) {
        // textState is fixed when the handler is built, so this check uses that snapshot rather
        // than later edits. An empty snapshot never triggers scrolling.
        if (state.isFocused && textState.text.isNotEmpty()) {
            coroutineScope.launch { viewModel.bringIntoView() }
        }
    }
}
