/*
 * Value holder with a local and a source Compose state: updates always go to source, and to local
 * only while enabled. Re-enabling copies source into local. A BaseMviViewModel owner reads local
 * while enabled and source otherwise; any other owner reads local.
 */
package app.base.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.CoroutineScope

class SavedValueState<T>(stateSource: StateFlow<Boolean>?, coroutineScope: CoroutineScope) :
    StateObserver<T, State<T>>(stateSource, coroutineScope) {

    var localState: MutableState<T>? = null
    var sourceState: MutableState<T>? = null

    override fun onEnabledChanged(value: Boolean) {
        enabled = value
        if (value) {
            // Enabling while sourceState is null throws.
            localState?.value = sourceState!!.value
        }
    }

    fun resolveValue(valueOwner: Any): T {
        // Example: while disabled, a BaseMviViewModel reads source and so sees updates that local
        // missed.
        return when (valueOwner) {
            is BaseMviViewModel -> (if (enabled) localState else sourceState)!!.value
            else -> localState!!.value
        }
    }

    fun value(valueOwner: Any): T = resolveValue(valueOwner)
    fun get(valueOwner: Any): T = resolveValue(valueOwner)
    fun current(valueOwner: Any): T = resolveValue(valueOwner)
    fun valueFor(valueOwner: Any): T = resolveValue(valueOwner)
    fun read(valueOwner: Any): T = resolveValue(valueOwner)

    /** As screens read the value while composing (the screen being the owner). */
    fun observe(valueOwner: Any): T = resolveValue(valueOwner)
    fun getValue(valueOwner: Any): T = resolveValue(valueOwner)

    fun updateValue(newValue: T) {
        if (enabled) {
            localState?.value = newValue
        }
        sourceState?.value = newValue
    }
}
