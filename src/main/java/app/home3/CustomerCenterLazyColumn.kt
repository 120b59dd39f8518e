/*
 * Builds the my-page list into a LazyColumnScope once orderStates is non-empty. The order is
 * greeting, point badge, order states, an optional first banner and notice list, then FAQ and
 * service-info rows, separated by fixed MyPageItemContents entries. The badge, banner and FAQ rows
 * share one onMenuSelected, so a menu selection from any of them goes through the same
 * MyPageEventFunction.
 */
package app.home3

import app.base.list.FilterRepositoryHolder
import app.base.list.LazyColumnScope
import brandi.response.BannerData
import app.model.OrderStateItem
import app.model.ServiceCenterState
import kr.co.quavorix.brandi_app.app.page.main_my_page_frag.MyPageScreen

/**
 * An empty orderStates list yields no entries at all, even when banners or notices are present.
 */
class CustomerCenterLazyColumn(
    private val orderStates: List<OrderStateItem>,
    private val banners: List<BannerData>?,
    private val notices: List<ServiceCenterState.Notice>,
    private val greetingTitle: String,
    private val onGreetingClick: MyPageContactFunction,
    private val screen: MyPageScreen,
    private val badgeEnabled: Boolean,
    private val badgeLabel: String,
    private val onMenuSelected: MyPageEventFunction,
    private val onDeliverySearch: MyPageInquiryFunction,
    private val onOrderStateSelected: FaqOpenFunction,
    private val listHolder: FilterRepositoryHolder,
    private val onNoticeClick: MyPageRefreshFunction,
    private val faqEnabled: Boolean,
    private val infoEnabled: Boolean,
    private val onInfoClick: InfoClickAction
) : (LazyColumnScope) -> Unit {
    override fun invoke(scope: LazyColumnScope) {
        // Nothing is shown until the order states are known.
        if (orderStates.isNotEmpty()) {
            val serviceCenterItem = ServiceCenterItem(greetingTitle, onGreetingClick)
            scope.item(null, null) { serviceCenterItem(this) }
            val badgeItem = MyPageBannerItem(screen, badgeEnabled, badgeLabel, onMenuSelected)
            scope.item(null, null) { badgeItem(this) }
            scope.item(null, null, MyPageItemContents.afterBadgeContent)
            scope.item(null, null, MyPageItemContents.afterBadgeTrailingContent)
            val orderStateItem = BannerListItem(orderStates, onDeliverySearch, onOrderStateSelected)
            scope.item(null, null) { orderStateItem(this) }
            scope.item(null, null, MyPageItemContents.afterOrderStatesContent)
            // Null and empty banners are treated alike and skip both the banner and its trailing
            // content. For a longer list, FirstBannerItem still shows only the first element.
            if (!banners.isNullOrEmpty()) {
                val bannerItem = FirstBannerItem(banners, listHolder, screen, onMenuSelected)
                scope.item("myPageBanner", null) { bannerItem(this) }
                scope.item(null, null, MyPageItemContents.afterBannerContent)
            }
            // With no notices, the notice list and its trailing content are omitted, and the FAQ
            // row follows the banner block directly.
            if (notices.isNotEmpty()) {
                val noticeItem = NoticeListItem(notices, onNoticeClick, screen)
                scope.item(null, null) { noticeItem(this) }
                scope.item(null, null, MyPageItemContents.afterNoticesContent)
            }
            val faqItem = FaqItem(faqEnabled, onMenuSelected)
            scope.item(null, null) { faqItem(this) }
            scope.item(null, null, MyPageItemContents.afterFaqContent)
            val serviceInfoItem = ServiceInfoItem(infoEnabled, onInfoClick)
            scope.item(null, null) { serviceInfoItem(this) }
            scope.item(null, null, MyPageItemContents.afterServiceInfoContent)
        }
    }
}
