package app.base.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.launch

/**
 * Base of the screen state holders (PagedListState, SavedValueState). enabled starts from the
 * flow's current value; each later change of the flow is passed to onEnabledChanged, collected in
 * scope. With no flow the holder stays disabled.
 */
abstract class StateObserver<T, S>(enabledFlow: StateFlow<Boolean>?, scope: CoroutineScope) {
    var enabled: Boolean = enabledFlow?.value ?: false

    init {
        if (enabledFlow != null) {
            // The current value is already in enabled; drop it so the subclass fields are set
            // before the first call.
            scope.launch { enabledFlow.drop(1).collect { onEnabledChanged(it) } }
        }
    }

    abstract fun onEnabledChanged(enabled: Boolean)
}
