/*
 * Fills a lazy list with two fixed items: the completion body as the header and the order buttons
 * at the bottom.
 */
package payback

import androidx.compose.foundation.lazy.LazyListScope
import kr.co.quavorix.brandi_app.app.page.MainViewModel

class CompleteScreenLazyColumnBuilder(
    private val orderCompleteScreen: PbOrderCompleteScreen,
    private val state: CouponShopOrdersCompleteState,
    private val host: MainViewModel
) : (LazyListScope) -> Unit {
    override fun invoke(p1: LazyListScope) {
        // Keys must stay unique within the list, because Compose rejects duplicate keys.
        p1.item(key = "header", contentType = "header") {
            CompleteScreenBody(orderCompleteScreen = orderCompleteScreen, state = state)
        }
        p1.item(key = "bottom", contentType = "bottom") {
            PbOrderCompleteButtons(page = host)
        }
    }
}
