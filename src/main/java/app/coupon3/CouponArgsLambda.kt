package app.coupon3

import app.page.inquiry.ProductInfoFragment
import kr.co.quavorix.brandi_app.app.page.product_epoxy_frag.pager.InfoController

/**
 * Builds the product info tab's controller for the fragment's lazy. The only kind callers pass is
 * 2; target must be that ProductInfoFragment.
 */
class CouponArgsLambda(private val kind: Int, private val target: Any?) : () -> Any? {
    override fun invoke(): Any? {
        val fragment = target as ProductInfoFragment
        val controller = InfoController(fragment.viewModel)
        // The controller is set on the fragment before it is returned, so the fragment already
        // holds it when the lazy hands it out.
        fragment.baseController = controller
        return controller
    }
}
