/*
 * Collects the view model's effect flow, suspending while it does. On each PagedEffect.Idle it
 * starts an expand animation on the top bar and sets the bar's height to its maximum.
 */
package app.base.ui

import app.topbar.TopBarState
import app.topbar.TopBarUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

// Expands the collapsing top bar each time the view model emits the idle effect.
suspend fun BaseComposeScreen.createCollapsingTopBarScrollBehavior(topBarState: TopBarState) {
    viewModel.effectFlow.onEach { effect ->
        if (effect is PagedEffect.Idle) {
            val offset = 5f
            val expandCoroutine = CoroutineScope(Dispatchers.Main + SupervisorJob())
            val onFinishedExpanding: () -> Unit = {}

            // Only one expansion starts at a time. The expanding flag guards the start, and any
            // job left in the shared TopBarUtils.animation is cancelled before the new one
            // replaces it.
            if (!topBarState.isExpanding()) {
                topBarState.setExpanding(true)
                TopBarUtils.animation?.cancel()
                TopBarUtils.animation = expandCoroutine.launch {
                    topBarState.animateExpand(offset, onFinishedExpanding)
                }
            }

            // This runs on every idle effect, even while an expansion is under way, so the height
            // reaches its maximum at once.
            topBarState.setHeight(topBarState.getMaxHeight())
        }
    }.collect()
}
