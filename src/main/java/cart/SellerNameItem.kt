/*
 * Renders a seller group header by passing its sellerName to CartMessage, using an empty string
 * when the name is null, unless the changed mask and composer allow skipping.
 */
package cart

import brandi.response.ProductPage
import app.cart.ui2.CartMessage

internal class SellerNameItem(
    private val seller: ProductPage.CartData.CartProductGroup
) : (g0.d_2, u0.k_2, Int) -> Unit {
    override operator fun invoke(lazyItemScope: g0.d_2, composer: u0.k_2, changed: Int) {
        // 입력이 바뀌지 않았으면 재구성을 건너뜀
        if ((changed and 0x51) == 16 && composer.r()) {
            composer.v()
        } else {
            CartMessage(seller.sellerName ?: "", composer, 0)
        }
    }
}
