package app.page.best

import kr.co.quavorix.brandi_app.app.page.order_frag.OrderFragment

/**
 * A request to close the order sheet (OrderViewModel.closeEvent): true leaves the screen the way
 * the back key does. Null or false does nothing. The target must be the OrderFragment.
 */
class CloseEventObserver(val kind: Int, val target: Any?) : (Boolean?) -> Unit {
    override fun invoke(close: Boolean?) {
        val fragment = target as OrderFragment
        if (close == true) {
            fragment.activity?.onBackPressed()
        }
    }
}
