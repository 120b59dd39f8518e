/*
 * Callable that dispatches on kind. Kind 0 casts target to ReasonsEpoxyItem.ItemHolder and, if it
 * is not expanded, passes its reason to its listener, returning Unit. Any other kind casts target
 * to OrderFragment and returns its fastPayEnterType argument. A mismatched target throws
 * ClassCastException.
 */
package app.epoxy

import app.util.ArgsUtil
import kr.co.quavorix.brandi_app.app.page.order_frag.OrderFragment

class PendingAction(
        val kind: Int,
        val target: Any?
) : () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                (target as ReasonsEpoxyItem.ItemHolder).apply {
                    if (!expanded) {
                        val currentReason = reason
                        val currentListener = listener
                        // Only invoked when neither value is null.
                        if (!ArgsUtil.contains(null, arrayOf(currentReason, currentListener))) {
                            currentListener!!.invoke(currentReason!!)
                        }
                    }
                }
                Unit
            }
            else -> {
                val f = target as OrderFragment
                // Null when the fragment has no arguments or the key is absent.
                f.arguments?.getString("fastPayEnterType")
            }
        }
    }
}
