package pageactions

import kr.co.quavorix.brandi_app.app.page.product_epoxy_frag.ProductFragment2

/**
 * Observer of a screen's update events, chosen by kind. Kind 1: the product page's productEvent;
 * any event means the product changed, so the page draws it again.
 */
class UpdateEventAction(private val kind: Int, private val target: Any) : (Any?) -> Unit {

    override fun invoke(event: Any?) {
        when (kind) {
            1 -> {
                val fragment = target as ProductFragment2
                // Events may arrive before the views exist or after they are gone.
                if (fragment.view != null) {
                    fragment.renderProduct()
                }
            }
        }
    }
}
