package app.page.best

import app.base2.NavigationAction
import kr.co.quavorix.brandi_app.app.page.order_frag.OrderFragment

/**
 * A navigation the order sheet asks for (OrderViewModel.actionEvent): the fragment pushes it.
 * A null action does nothing. The target must be the OrderFragment.
 */
class MultiActionHandler(val kind: Int, val target: Any?) : (NavigationAction?) -> Unit {
    override fun invoke(action: NavigationAction?) {
        val fragment = target as OrderFragment
        if (action != null) {
            fragment.pushFragment(action)
        }
    }
}
