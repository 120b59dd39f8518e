package app.callbacks3

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector

// Passes values on only while the given state is true
class EnabledFilterCollector<T>(
    private val downstream: FlowCollector<T>,
    private val enabledState: MutableState<Boolean>,
): FlowCollector<T> {
    /**
     * Values that arrive while the state is false are dropped, not buffered for later.
     */
    override suspend fun emit(value: T) {
        if (enabledState.value) {
            downstream.emit(value)
        }
    }
}
