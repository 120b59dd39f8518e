package pagelisteners

import app.page.product_epoxy_frag.OpenStoreDetailAction
import kr.co.quavorix.brandi_app.app.page.product_epoxy_frag.ProductFragment2

/**
 * Click on a page header, chosen by kind. Kind 1: the product page's header (the seller row above
 * the product name) opens the seller's store, as the seller name does.
 */
class HeaderButtonClick(private val kind: Int, private val target: Any) : () -> Unit {

    override fun invoke() {
        when (kind) {
            1 -> OpenStoreDetailAction(target as ProductFragment2).invoke()
        }
    }
}
