package app.order2

import android.os.Bundle
import app.model.Result
import kr.co.quavorix.brandi_app.app.page.order_frag.OrderFragment

/**
 * The confirm of a checkout refused for its amounts (price mismatch 3001, expired coupon 6003,
 * amount calculation error 7008; error is the refusal the dialog showed): a confirmed dialog
 * loads the order sheet again and clears the coupon choice, so the order is priced afresh.
 */
class OrderEventHandler(
    val error: Pair<Result.Error, String>,
    private val fragment: OrderFragment,
) : (Bundle) -> Unit {

    override fun invoke(bundle: Bundle) {
        if (bundle.getBoolean("isResult", false)) {
            fragment.viewModel.refresh()
            fragment.couponViewModel.applyCouponSelection(false, null)
        }
    }
}
