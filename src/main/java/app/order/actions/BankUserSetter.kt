/*
 * Applies a bank-user string to the order cancel price fragment for kind 0. Any other kind hands
 * back the target unchanged.
 */
package app.order.actions

import kr.co.quavorix.brandi_app.app.page.delivery_frag.cancel.OrderCancelPriceFragment

class BankUserSetter(
    val kind: Int,
    val target: Any
) : kotlin.jvm.functions.Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val fragment = target as OrderCancelPriceFragment
                val bankUser = p1 as String
                fragment.controller.setBankUser(bankUser)
                // Runs after setBankUser, so any state it reads already holds the new value.
                fragment.updateButtonEnabled()
                return Unit
            }
            else -> return target
            }
    }
}
