package cart

import brandi.response.ProductPage
import app.cart.ui2.CartMessage
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer

internal class SellerNameItem(
    private val seller: ProductPage.CartData.CartProductGroup
) : (LazyItemScope, Composer, Int) -> Unit {
    override operator fun invoke(lazyItemScope: LazyItemScope, composer: Composer, changed: Int) {
        // 입력이 바뀌지 않았으면 재구성을 건너뜀
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // A missing seller name shows as an empty message rather than failing.
            CartMessage(seller.sellerName ?: "", composer, 0)
        }
    }
}
