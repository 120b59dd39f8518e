/*
 * Coroutine body that acts only when isSubmitting was true at construction. It then requests focus
 * through the FocusRequester in submitState, shows the keyboard via the nullable controller held
 * as focusRequester, and calls onSubmitted.
 */
package review

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.SoftwareKeyboardController
import kotlinx.coroutines.CoroutineScope

class ReviewSubmitCoroutine(
    private val isSubmitting: Boolean,
    private val submitState: MutableState<FocusRequester>,
    private val focusRequester: SoftwareKeyboardController?,
    private val onSubmitted: () -> Unit,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (isSubmitting) {
            submitState.value.requestFocus()
            focusRequester?.show()
            onSubmitted()
        }
    }
}
