package app.callbacks3

import android.os.Bundle
import kr.co.quavorix.brandi_app.app.page.order_frag.OrderFragment
import kr.co.quavorix.brandi_app.app.page.order_frag.OrderViewModel

/**
 * The confirm button of the order sheet's personal customs code dialogs: a confirmed dialog
 * ("isResult" true) takes the user to the personal customs code section, as the order branch of
 * this package's order event handler does. A cancel does nothing. The target must be the
 * OrderFragment.
 */
class OrderEventHandler3(private val kind: Int, private val target: Any) : (Bundle) -> Unit {
    override fun invoke(bundle: Bundle) {
        val fragment = target as OrderFragment
        if (bundle.getBoolean("isResult", false)) {
            fragment.orderController.parseEmptyCheckOut(OrderViewModel.ClearanceCode.PERSONAL_CLEARANCE_CODE)
        }
    }
}
