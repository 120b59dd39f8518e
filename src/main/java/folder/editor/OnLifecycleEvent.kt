/*
 * Focus-change handler: each time the field gains focus, it launches a coroutine that waits 200 ms
 * and then clears the relocation target, and losing focus does nothing.
 */
package folder.editor

import androidx.compose.ui.focus.FocusState
import app.viewport.RelocationHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.delay

internal class OnLifecycleEvent(
	private val actions: CoroutineScope,
	private val state: RelocationHandler,
) : Function1<FocusState, Unit> {
	override fun invoke(event: FocusState) {
		if (event.isFocused) {
			actions.async {
				delay(200.toLong())
				state.relocate(null)
			}
		}
	}
}
