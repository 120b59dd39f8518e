/*
 * Renders today's delivery info as a lazy list row by resolving each of the banner's three fields
 * through the resolver's readSingle before passing them to TodayDeliveryInfo.
 */
package cart

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.compose.TodayDeliveryInfo
import brandi.response.TodayDeliveryData

internal class CartBannerItem(
    private val resolver: CartScreenResolver,
    private val banner: CartStateBanner,
) {
    @Composable
    fun render(scope: LazyItemScope) {
        // The first two reads name their type (TodayDeliveryData and Long), while the seller
        // list's type is inferred from TodayDeliveryInfo's parameter.
        TodayDeliveryInfo(
            todayDeliveryInfoData = resolver.readSingle<TodayDeliveryData>(banner.todayDeliveryInfoData),
            cartCountData = resolver.readSingle<Long>(banner.cartCountData),
            allSellerList = resolver.readSingle(banner.allSellerList),
        )
    }
}
