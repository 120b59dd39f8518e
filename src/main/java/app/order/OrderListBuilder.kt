/*
 * Fills the order screen's lazy column from its ScreenState. Once a total count resolves, it adds
 * a spacer and a sticky count header, then adds one row per chunk of the coupon list. The opt-in
 * is required because stickyHeader belongs to the experimental foundation API.
 */
@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)

package app.order

import androidx.compose.runtime.MutableState
import androidx.compose.foundation.lazy.LazyListScope as LazyColumnScope
import app.base.ui.chunked

class OrderListBuilder(
    val viewModel: OrderScreen,
    val state: ScreenState,
    val dialogVisible: MutableState<Boolean>
) : (LazyColumnScope) -> Unit {
    override fun invoke(coreLazyColumn: LazyColumnScope) {
        val totalCount = state.totalCount.resolveValue(viewModel)
        // Without a resolved count, neither the spacer nor the header is added, and the coupon
        // rows start at the top.
        if (totalCount != null) {
            coreLazyColumn.item(null, null, spacerItem)
            coreLazyColumn.stickyHeader("header", "header item") {
                CouponCountHeader(dialogVisible, totalCount, viewModel, state)(this)
            }
        }

        // coupons are shown two per row
        chunked(2, state.couponList.resolveList(viewModel)).forEachIndexed { index, couponProductBeans ->
            coreLazyColumn.item("coupon $index", contentType = "coupon type") { CouponBrandList(index, couponProductBeans)(this) }
        }
    }

}
