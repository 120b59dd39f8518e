package app.bookmark.ui3

import kr.co.quavorix.brandi_app.app.page.order_frag.OrderController

// Shared reducer: kind 0 returns the captured value, any other kind forwards to the order controller.
class ActionReducer(val kind: Int, val captured: Any?) : (Any?) -> Any? {

    /**
     * Kind 0 ignores value. Otherwise captured must be an OrderController and value a Boolean, or
     * the cast throws.
     */
    override fun invoke(value: Any?): Any? {
        return when (kind) {
            0 -> {
                captured
            }
            else -> (captured as OrderController).setProductExpanded(
                value as Boolean
            )
        }
    }
}
