package app.home3

import app.fragment.actions.RecentProductsSection
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import kr.co.quavorix.brandi_app.app.page.main_my_page_frag.MyPageScreen
import response.OrderModel.OrderModelGroup

// lastTargetPageName is accepted but not used by the section.
internal fun DeliveryRequestClearAction(
    distinctRouteLabels: List<OrderModelGroup>,
    latestRouteLabel2: RefreshMyPageFunction,
    lastTargetPageName: MyPageScreen,
): @Composable LazyItemScope.() -> Unit = {
    val currentPageName = distinctRouteLabels
    val recap = latestRouteLabel2
    RecentProductsSection(
        currentPageName,
        recap
    )
}
