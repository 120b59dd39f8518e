package app.page.best

import app.util.showFragmentSnackbar
import kr.co.quavorix.brandi_app.app.page.order_frag.OrderFragment
import kr.co.quavorix.brandi_app.app.page.order_frag.OrderViewModel

/**
 * A section of the order sheet that must be filled in before payment
 * (OrderViewModel.prePaymentEvent): the code's message is shown, for the codes that have one.
 * The controller's parseEmptyCheckOut posts this same value, so it is not called from here.
 * The target must be the OrderFragment.
 */
class PrePaymentObserver(val kind: Int, val target: Any?) : (OrderViewModel.ClearanceCode?) -> Unit {
    override fun invoke(code: OrderViewModel.ClearanceCode?) {
        val fragment = target as OrderFragment
        val messageRes = code?.messageRes ?: return
        fragment.showFragmentSnackbar(fragment.getString(messageRes))
    }
}
