/*
 * Serves as a DisposableEffect body. On each run it adds a ResumeObserver wrapping the callback to
 * the lifecycle of the owner then held in the state. It returns a DisposableObserver holding that
 * same lifecycle and observer.
 */
package app.base.ui

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.lifecycle.LifecycleOwner

class DisposableLifecycleEffect(
    private val lifecycleOwnerState: MutableState<LifecycleOwner>,
    private val callback: () -> Unit,
) : (DisposableEffectScope) -> DisposableEffectResult {

    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        val lifecycleObserver = ResumeObserver(callback)
        val lifecycle = lifecycleOwnerState.value.lifecycle
        lifecycle.addObserver(lifecycleObserver)
        return DisposableObserver(lifecycle, lifecycleObserver)
    }
}
