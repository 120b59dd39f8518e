/*
 * Body of a disposable effect: it registers a ResumeObserver, built from the same scope,
 * relocation handler, focus requester state and hide callback, on the owner's lifecycle. It
 * returns a result that holds the owner and the observer for disposal.
 */
package folder.editor

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester
import androidx.lifecycle.LifecycleOwner
import app.viewport.RelocationHandler
import kotlinx.coroutines.CoroutineScope

internal class LifecycleEffect(
	private val lifecycleOwner: LifecycleOwner,
	private val actions: CoroutineScope,
	private val state: RelocationHandler,
	private val visibleState: MutableState<FocusRequester>,
	private val onHide: KeyboardActionCallback?,
) : Function1<DisposableEffectScope, DisposableEffectResult> {
	override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
		val observer = ResumeObserver(
			actions,
			state,
			visibleState,
			onHide,
		)
		lifecycleOwner.lifecycle.addObserver(observer)
		// Each start of the effect adds a fresh observer.
		return LifecycleDetacher(lifecycleOwner, observer)
	}
}
