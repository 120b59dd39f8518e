package app.base.ui

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver

/**
 * The result of a lifecycle effect: when the effect leaves the composition (or runs again), the
 * observer is removed from the lifecycle it was added to.
 */
class DisposableObserver(
    private val lifecycle: Lifecycle,
    private val observer: LifecycleObserver,
) : DisposableEffectResult {
    override fun dispose() {
        lifecycle.removeObserver(observer)
    }
}
