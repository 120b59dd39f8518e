/*
 * Renders the point badge row from the page view model's summaryState, together with the enabled
 * flag, the label and the menu-selection callback.
 */
package app.home3

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.base.compose.observeState
import app.fragment.actions.PointBadge
import kr.co.quavorix.brandi_app.app.page.main_my_page_frag.MyPageScreen

class MyPageBannerItem(
    private val host: MyPageScreen,
    private val enabled: Boolean,
    private val label: String,
    private val onAction: MyPageEventFunction,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        val pageViewModel = host.pageViewModel
        // The coupon, cart and product counts come from three separate observeState reads of the
        // same summaryState.
        PointBadge(
            observeState(pageViewModel.summaryState).value.couponCount,
            observeState(pageViewModel.summaryState).value.cartCount,
            observeState(pageViewModel.summaryState).value.productCount,
            enabled,
            label,
            onAction
        )
    }
}
