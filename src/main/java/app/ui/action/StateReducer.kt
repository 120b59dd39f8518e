package app.ui.action

import java.util.Collections

// Reducers that reset a state value; each kind backs a different sendState call.
class StateReducer(private val kind: Int) : (Any?) -> Any {
    override fun invoke(state: Any?): Any {
        return when (kind) {
            0 -> Collections.emptyList<Any?>()
            1 -> emptyList<Any?>()
            2 -> ""
            else -> emptyList<Any?>()
        }
    }
}
