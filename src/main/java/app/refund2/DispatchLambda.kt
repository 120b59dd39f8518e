/*
 * One function object whose behaviour is fixed by kind: each call casts target to the type that
 * kind expects, so a mismatched kind and target throws ClassCastException only when invoked.
 */
package app.refund2

import android.os.Bundle
import analytics.payback.NavItem
import kr.co.quavorix.brandi_app.app.page.product_epoxy_frag.options.ProductOptionDialogFragment
import kr.co.quavorix.brandi_app.app.page.refund.exchange.ExchangeRefundAction

class DispatchLambda(
    val kind: Int,
    val target: Any,
) : (Any?) -> Any? {
    override fun invoke(t: Any?): Any? = when (kind) {
        // Kinds 0 and 1 ignore t and only read from target.
        0 -> (target as ExchangeRefundAction.InputAction.ReasonInputText).inputText
        1 -> target as String
        else -> {
            (target as ProductOptionDialogFragment).handleResult(t as Bundle, NavItem.ProductBuyNow)
            Unit
        }
    }
}
