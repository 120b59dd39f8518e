/*
 * Kind 0 treats target as a PendingOrderAction and reports a long click on its item when ArgsUtil
 * finds no null among listener and item; any other kind returns the target fragment's productQty
 * argument.
 */
package app.epoxy

import kr.co.quavorix.brandi_app.app.page.order_frag.OrderFragment
import util.ArgsUtil

class PlusClickAction(
    private val kind: Int,
    private val target: Any,
) : Function0<Any?> {
    override fun invoke(): Any? = when (kind) {
        0 -> {
            val action = (target as PendingOrderAction)
            val l = action.listener
            val i = action.item
            if (!ArgsUtil.contains(null, arrayOf(l, i))) {
                l!!.onItemLongClicked(i!!)
            }
            Unit
        }
        else -> (target as OrderFragment).arguments?.getString("productQty")
    }
}
