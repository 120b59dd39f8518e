/*
 * Wraps either a FilterState or a callback, depending on which constructor is used. The state form
 * returns the stored state, while the callback form passes the argument to the callback and
 * returns Unit.
 */
package app.home2

import filter.FilterState
import q2.h0_2

class StateUpdateHandler private constructor(
    private val kind: Int,
    private val callback: Any?,
) : (Any?) -> Any? {
    constructor(state: FilterState) : this(
        kind = 0,
        callback = state,
    )

    constructor(function: (h0_2) -> Unit) : this(
        kind = 1,
        callback = function,
    )

    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(value: Any?): Any? = when (kind) {
        0 -> callback
        else -> {
            (callback as (h0_2) -> Unit)(value as h0_2)
            Unit
        }
    }
}
