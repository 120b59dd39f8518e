/*
 * Wraps either a NothingViewHolder or a plain callback in one Function0, so that either one can be
 * handed on as a single action object.
 */
package app.ui.items


// kind 0 forwards to the holder's more-click action, otherwise runs the wrapped function
class ClickDispatcher: Function0<Unit> {

    val kind: Int
    val holder: Any

    constructor(holder: NothingViewHolder) {
        this.kind = 0
        this.holder = holder
    }

    constructor(block: Function0<Unit>) {
        this.kind = 1
        this.holder = block
    }

    override fun invoke() {
        when (kind) {
            0 -> {
                // onMoreClick is read when invoke runs, so a value that bind sets later still
                // applies. A null value does nothing.
                val h = holder as NothingViewHolder
                h.onMoreClick?.invoke()
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val m = holder as Function0<Unit>
                m.invoke()
            }
        }
    }
}
