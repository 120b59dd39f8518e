package app.home2

import app.compose.callbacks.SearchAction

class FieldSelector(
    private val kind: Int,
    private val payload: Any?,
) : (Any?) -> Any? {
    /**
     * Argument ignored; kind 0 returns payload, others read ChangeFilter.isSelectedBookmark or throw.
     */
    override operator fun invoke(value: Any?): Any? =
        when (kind) {
            0 -> payload
            else -> (payload as SearchAction.ChangeFilter).isSelectedBookmark
        }
}
