package app.home2

import state.StateHolder

class FieldSelector(
    private val kind: Int,
    private val payload: Any?,
) : (Any?) -> Any? {
    /**
     * Argument ignored; kind 0 returns payload, others read Snapshot.enabled or throw.
     */
    override operator fun invoke(value: Any?): Any? =
        when (kind) {
            0 -> payload
            else -> (payload as StateHolder.Snapshot).enabled
        }
}
