package handler

import io.reactivex.functions.Consumer

/**
 * Hands each scroll-change listener that ScrollRecyclerListener emits to action.
 */
class ScrollRecyclerChangedHandler(private val action: (Any?) -> Any?) : Consumer<Any?> {
    override fun accept(t: Any?) {
        action(t)
    }
}
