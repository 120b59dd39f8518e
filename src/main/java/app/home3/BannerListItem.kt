/*
 * Renders the order-state section as one lazy-list entry from the order-state items, the
 * delivery-search callback and the order-state selection callback; the scope argument is not read.
 */
package app.home3

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.fragment.actions.OrderStateSection
import app.model.OrderStateItem

class BannerListItem(
    private val banners: List<OrderStateItem>,
    private val bannerLoader: MyPageInquiryFunction,
    private val onBannerClick: FaqOpenFunction,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        OrderStateSection(banners, bannerLoader, onBannerClick)
    }
}
