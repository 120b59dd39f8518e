/*
 * Suspends for 200 ms, then clears the relocation target, requests focus through the current
 * FocusRequester and runs the optional hide callback, in that order.
 */
package folder.editor

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester
import app.viewport.RelocationHandler
import kotlinx.coroutines.delay

internal class DelayedHideEffect(
	private val state: RelocationHandler,
	private val visibleState: MutableState<FocusRequester>,
	private val onHide: KeyboardActionCallback?,
) : SuspendFunction0<Unit> {
	override suspend fun invoke() {
		delay(200.toLong())
		state.relocate(null)
		visibleState.value.requestFocus()
		onHide?.invoke()
	}
}
