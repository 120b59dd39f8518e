package app.home2

import app.compose.callbacks.SearchAction

class StateSelector(
    private val kind: Int,
    private val payload: Any?,
) : (Any?) -> Any? {
    /**
     * The argument is ignored; kind 0 returns payload, others read ChangeFilter.selectedRootCategory.
     */
    override operator fun invoke(value: Any?): Any? = when (kind) {
        0 -> payload
        else -> (payload as SearchAction.ChangeFilter).selectedRootCategory
    }
}
