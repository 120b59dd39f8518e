package app.home2

import state.StateHolder

class StateSelector(
    private val kind: Int,
    private val payload: Any?,
) : (Any?) -> Any? {
    /**
     * The argument is ignored; kind 0 returns payload, others read Snapshot.state.
     */
    override operator fun invoke(value: Any?): Any? = when (kind) {
        0 -> payload
        else -> (payload as StateHolder.Snapshot).state
    }
}
