/*
 * Ignores the input. Kind 0 gives an empty list, and any other kind gives ColorFilter2(7, 0L,
 * null).
 */
package app.dialog.filter

import app.model.FilterAction

class EmptyListStateReducer(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(p: Any?): Any? = when (kind) {
        0 -> emptyList<Any?>()
        else -> FilterAction.ColorFilter2(7, 0L, null)
    }
}
