/*
 * Fills the coupon shop lazy column in order: a balance header, a sticky divider row, then one
 * item per group of brand shops. The opt-in covers stickyHeader.
 */
@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)

package app.ui.action2

import androidx.compose.runtime.State
import androidx.compose.foundation.lazy.LazyListScope as CoreLazyListScope
import app.base.list.FilterRepositoryHolder
import app.base.ui.chunked
import app.main.tracking.NumberState

class ShopListContent(
    val screen : CouponShopMainScreen,
    val state: CouponShopState,
    val summaryState: State<NumberState>,
    val listState: FilterRepositoryHolder,
) : (CoreLazyListScope) -> Unit {
    override fun invoke(
        p1: CoreLazyListScope
    ) {
        p1.item(key = "header", contentType = "header type") {
            PayHeaderItem(summaryState)
        }
        p1.stickyHeader(key = "stickyLine", contentType = "stickyHeaderType") {
            StickyLineHeader(listState)
        }

        // shops are shown in rows of four
        val groups = chunked(4, state.couponShopList.items(screen))
        // Keys use the group index, so a group's key changes whenever shops before it are added or
        // removed.
        groups
            .forEachIndexed { index, shops ->
                p1.item(key = "brand shop $index", contentType = "brand shop") {
                    // The whole group list is passed along so each item can tell whether it is the
                    // first or the last.
                    BrandShopItem(index, groups, shops)
                }
            }
    }
}
