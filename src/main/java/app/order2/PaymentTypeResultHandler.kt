/*
 * When a result bundle reports isResult true, calls the order controller's parseEmptyCheckOut with
 * the PAYMENT_TYPE clearance code; any other bundle is ignored.
 */
package app.order2

import android.os.Bundle
import kr.co.quavorix.brandi_app.app.page.order_frag.OrderFragment
import kr.co.quavorix.brandi_app.app.page.order_frag.OrderViewModel

class PaymentTypeResultHandler(
    private val fragment: OrderFragment
): (Bundle) -> Unit {

    override fun invoke(bundle: Bundle) {
        if (bundle.getBoolean("isResult", false)) {
            fragment.orderController.parseEmptyCheckOut(OrderViewModel.ClearanceCode.PAYMENT_TYPE)
        }
    }
}
