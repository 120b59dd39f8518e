/*
 * Wraps a one-argument action and its payload as a no-argument callback, and the constructor used
 * sets the kind that decides what invoke passes.
 */
package ui.compose

import app.search.result.SearchFilter
import brandi.response.LocationData

class ActionCallback private constructor(
    private val kind: Int,
    private val action: ((Any?) -> Unit)?,
    private val data: Any?
) : () -> Unit {

    constructor(action: ((Any?) -> Unit)?, data: LocationData) : this(0, action, data)

    constructor(action: (Any?) -> Unit, data: SearchFilter) : this(1, action, data)

    override fun invoke() {
        // Kind 0 passes the LocationData itself and skips a null action, while kind 1 passes only
        // the filter's type.
        when (kind) {
            0 -> action?.invoke(data)
            else -> action!!.invoke((data as SearchFilter).type)
        }
    }
}
