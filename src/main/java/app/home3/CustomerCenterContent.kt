/*
 * Builds the customer-center list into a LazyColumnScope, but only when items is non-null. It
 * registers, in this order, the top content, an optional banner, then header, menu, list, option,
 * status, menu-entry, terms and inquiry sections, with fixed MyPageItemContents entries between
 * them. Each section is wrapped in a small item class whose invoke renders it. The same menu
 * callback is shared by the banner, menu, option, menu-entry and terms sections.
 */
package app.home3

import app.base.list.FilterRepositoryHolder
import app.base.list.LazyColumnScope
import kr.co.quavorix.brandi_app.app.page.main_my_page_frag.MyPageScreen

/**
 * Acts as a function of LazyColumnScope. Only items and mainBanner are read here, to decide which
 * sections appear; every other constructor value is just forwarded to one or more section items.
 */
class CustomerCenterContent(
    private val items: List<*>?,
    private val mainBanner: List<*>,
    private val callEvent: FilterRepositoryHolder,
    private val host: MyPageScreen,
    private val menu: ActionCallback,
    private val enabled: Boolean,
    private val label: String,
    private val onAction: ItemSelectAction,
    private val onBannerClick: FilterViewModel,
    private val onDismiss: SectionClickAction,
    private val viewModel: Boolean,
    private val onLoaded: Boolean,
    private val onBackClick: ReloadAction,
    private val onDialIntent: Boolean,
    private val onIntentInquiry: InquiryClickAction,
) : (LazyColumnScope) -> Unit {
    override fun invoke(scope: LazyColumnScope) {
        // The list is only built once the banner data has arrived.
        if (items != null) {
            scope.item(null, null, MyPageItemContents.customerCenterTopContent)
            // A non-null but empty list still builds the rest of the list and drops only the
            // banner. The banner is the only entry here given the "myPageBanner" first argument.
            if (items.isNotEmpty()) {
                val bannerItem = CustomerBannerItem(items, callEvent, host, menu)
                scope.item("myPageBanner", null) { bannerItem(this) }
            }
            val headerItem = HeaderItem(enabled, label, onAction, onBannerClick)
            scope.item(null, null) { headerItem(this) }
            scope.item(null, null, MyPageItemContents.afterHeaderContent)
            val menuSectionItem = MenuSectionItem(menu)
            scope.item(null, null) { menuSectionItem(this) }
            scope.item(null, null, MyPageItemContents.afterMenuSectionContent)
            // When mainBanner is empty, both the list section and its trailing content are left
            // out, so the option section follows the menu section's trailing content directly.
            if (mainBanner.isNotEmpty()) {
                val listSectionItem = ListSectionItem(mainBanner, onDismiss, host)
                scope.item(null, null) { listSectionItem(this) }
                scope.item(null, null, MyPageItemContents.afterListSectionContent)
            }
            val optionSectionItem = OptionSectionItem(viewModel, menu)
            scope.item(null, null) { optionSectionItem(this) }
            scope.item(null, null, MyPageItemContents.afterOptionSectionContent)
            val statusSectionItem = StatusSectionItem(onLoaded, onBackClick)
            scope.item(null, null) { statusSectionItem(this) }
            scope.item(null, null, MyPageItemContents.afterStatusSectionContent)
            val menuEntryItem = MenuEntryItem(menu)
            scope.item(null, null) { menuEntryItem(this) }
            val termsItem = TermsItem(menu)
            scope.item(null, null) { termsItem(this) }
            scope.item(null, null, MyPageItemContents.afterTermsContent)
            val inquiryItem = InquiryItem(onDialIntent, onIntentInquiry)
            scope.item(null, null) { inquiryItem(this) }
            scope.item(null, null, MyPageItemContents.afterInquiryContent)
        }
    }
}
