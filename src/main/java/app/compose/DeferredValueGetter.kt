/*
 * Runs one of three deferred reads or actions selected by kind. Kind 0 reads productId and every
 * other kind reads deliveryCode from a fragment's arguments; either read yields null when the
 * arguments or the key are absent. Kind 1 forwards a holder's option to its delivery binder.
 */
package app.compose

import app.epoxy.ProductOptionHolder
import app.util.ArgsUtil
import kr.co.quavorix.brandi_app.app.page.order_frag.OrderFragment

class DeferredValueGetter(val kind: Int, val target: Any?): () -> Any?  {
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                return (target as ReviewEvents).arguments?.getString("productId")
            }
            1 -> {
                val holder = target as ProductOptionHolder.Item
                val deliveryBinder = holder.deliveryBinder
                val option = holder.transform
                // Both values are checked together through ArgsUtil.contains before the !!
                // assertions use them.
                if (!ArgsUtil.contains(null, arrayOf<Any?>(deliveryBinder, option))) {
                    deliveryBinder!!.onItemClicked(option!!)
                }
                return Unit
            }
            else -> {
                return (target as OrderFragment).arguments?.getString("deliveryCode")
            }
        }
    }
}
