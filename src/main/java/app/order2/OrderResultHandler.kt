/*
 * On a result bundle with isResult true, marks the order sheet's ship address as updated and
 * rebuilds the order controller's models.
 */
package app.order2

import android.os.Bundle
import kr.co.quavorix.brandi_app.app.page.order_frag.OrderFragment

class OrderResultHandler(
    private val fragment: OrderFragment
): (String, Bundle) -> Unit {

    override fun invoke(key: String, bundle: Bundle) {
        if (bundle.getBoolean("isResult", false)) fragment.run {
            viewModel.orderSheet.value?.shipAddress?.isUpdated = true
            orderController.requestModelBuild()
        }
    }
}
