package handler

import io.reactivex.functions.Consumer

/**
 * Hands each scroll-state listener that ScrollRecyclerListener emits to action.
 */
class ScrollStateChangedHandler(private val action: (Any?) -> Any?) : Consumer<Any?> {
    override fun accept(t: Any?) {
        action(t)
    }
}
