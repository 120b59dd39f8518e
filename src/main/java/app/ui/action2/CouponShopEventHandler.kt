/*
 * Picks a click action by kind. Kind 0 casts its argument to a brand shop and navigates to that
 * shop's coupon list. Kind 1 returns fixed text, and any other kind does nothing.
 */
package app.ui.action2

import app.navigation.PbNavigationEvent
import brandi.response.CouponShopBrandsData.DataBean

class CouponShopEventHandler(private val kind: Int) : (Any) -> Any {
    override fun invoke(p1: Any): Any {
        return when (kind) {
            0 -> {
                val shop = p1 as DataBean
                PbNavigationEvent.PdCouponShopListEvent(shop.id, shop.name).navigate()
                Unit
            }
            1 -> {
                "포토리뷰 상세"
            }
            else -> {
                Unit
            }
        }
    }
}
