/*
 * Acts on AnalyticsHelper events from the global flow by steering the current activity. It can
 * return to the home tab, go back, or open the search, cart, customer center or notification
 * screens. It can also share a shop, event or product link. Every branch does nothing for a null
 * activity except sharing, which passes the possibly null activity on to ShareLinkHelper. Opening
 * notifications also depends on the login state held in DatabaseRepository.
 */
package app.navigation2

import com.brandicorp.brandi3.R
import kr.co.quavorix.brandi_app.RootApplication
import kr.co.quavorix.brandi_app.app.page.MainViewModel
import kr.co.quavorix.brandi_app.app.page.PageEvent
import app.navigation.AnalyticsHelper
import app.navigation.ShareType
import app.main.tracking.GnbMenu
import app.ui.ShareLinkHelper
import app.base2.BaseActivity
import app.base2.NavigationAction
import app.data.DatabaseRepository
import org.koin.core.component.inject

class AppGlobalEventHandler constructor(application: RootApplication) : AbsGlobalEventHandler<AnalyticsHelper>(application) {

    /**
     * Resolved lazily through Koin on first access, and only the notification branch reads it.
     */
    private val userSession: DatabaseRepository by inject()

    override fun handleEvent(activity: BaseActivity<*>?, event: AnalyticsHelper) {
        when (event) {
            is AnalyticsHelper.HomeEvent -> {
                // Navigates to the root first, then asks the page view model to select
                // GnbMenu.HOME at position 0.
                activity?.navigateToRoot()
                activity?.pageViewModel?.sendPageEvent(PageEvent.SelectTabEventAtPositionEvent(GnbMenu.HOME, 0))
            }

            is AnalyticsHelper.BackEvent -> {
                activity?.onBackPressed()
            }

            is AnalyticsHelper.SearchEvent -> { // global -> 검색
                activity?.navigate(
                    NavigationAction(R.id.action_global_searchFragment, navOptions = NavigationAction.defaultOptions)
                )
            }

            is AnalyticsHelper.CartEvent -> {
                if (activity != null) {
                    // Navigates with no arguments and no nav options, unlike search, which passes
                    // NavigationAction.defaultOptions.
                    activity.getNavController()?.navigate(R.id.action_global_cartFragment, null, null)
                }
            }

            is AnalyticsHelper.ShareEvent -> {
                // Each share type has its own fixed path, and event.id is appended to it as the
                // last segment; for example, a PRODUCT share with id 123 produces the products
                // path ending in /123.
                when (event.type) {
                    ShareType.SHOP -> {
                        val shopId = event.id
                        ShareLinkHelper.shareText(activity, "https://www.store.example/shop/$shopId")
                    }
                    ShareType.EVENT -> {
                        val eventId = event.id
                        ShareLinkHelper.shareText(activity, "https://www.store.example/event/$eventId")
                    }
                    ShareType.PRODUCT -> {
                        val productId = event.id
                        ShareLinkHelper.shareText(activity, "https://www.store.example/products/$productId")
                    }
                }
            }

            is AnalyticsHelper.CustomerCenterEvent -> { // global -> 고객 센터
                if (activity != null) {
                    // Does nothing if the activity has no nav controller, because of the safe
                    // call.
                    activity.getNavController()?.navigate(R.id.action_global_customerCenterFragment, null, null)
                }
            }

            is AnalyticsHelper.NotificationEvent -> { // global -> 알림 센터
                // When isLoggedIn is false, only the sign-in popup shows, and the early return
                // skips navigation.
                if (!userSession.filterDataSource.isLoggedIn) {
                    activity?.pageViewModel?.showPopup(MainViewModel.PopupType.SIGN_IN_POPUP)
                    return
                }
                if (activity != null) {
                    activity.getNavController()?.navigate(R.id.action_global_notificationFragment, null, null)
                }
            }
        }
    }

}
