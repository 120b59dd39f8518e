package app.home2

import app.dialog.filter.FilterState
import androidx.compose.ui.text.input.TextFieldValue

/**
 * The private constructor keeps kind and callback paired: kind 0 holds a FilterState, kind 1 a
 * callback.
 */
class StateUpdateHandler private constructor(
    private val kind: Int,
    private val callback: Any?,
) : (Any?) -> Any? {
    constructor(state: FilterState) : this(
        kind = 0,
        callback = state,
    )

    constructor(function: (TextFieldValue) -> Unit) : this(
        kind = 1,
        callback = function,
    )

    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(value: Any?): Any? = when (kind) {
        0 -> callback
        else -> {
            (callback as (TextFieldValue) -> Unit)(value as TextFieldValue)
            Unit
        }
    }
}
