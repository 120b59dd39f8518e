/*
 * Focus listener that, when a field gains focus, launches a coroutine in the given scope which
 * waits 100 ms and then asks the BringIntoViewRequester to scroll its target into view; losing
 * focus does nothing.
 */
package app.passwordpage

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.ui.focus.FocusState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.delay

@OptIn(ExperimentalFoundationApi::class)
class ResultEffectHandler(val scope: CoroutineScope, val dialogState: BringIntoViewRequester): (FocusState) -> Unit {
    override fun invoke(stateAsAny: FocusState) {
        val isSuccess = stateAsAny.isFocused
        if(isSuccess) {
            scope.async {
                delay(100L)
                dialogState.bringIntoView(null)
            }
        }
    }
}
