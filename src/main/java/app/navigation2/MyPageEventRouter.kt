/*
 * Turns navigation events into screen changes on a host activity. Web pages open as a new
 * WebActivity intent, the invitation page goes back through the activity's onEvent, and other
 * pages go through the nav controller's global actions, some with an argument bundle built by
 * BundleWriter. route takes the application's current activity and mostly maps each my-page event
 * to a NavigationEvent3 value before calling handleEvent, so both entry points use the same paths.
 * Every branch uses safe calls, so a null activity or a missing nav controller drops the event
 * without error.
 */
package app.navigation2

import analytics.payback.NavItem
import app.base2.BaseActivity
import app.bundle.BundleWriter
import app.navigation.MyPageEvent
import app.navigation.NavigationEvent3
import app.main.tracking.GnbMenu
import kr.co.quavorix.brandi_app.app.page.PageEvent
import com.brandicorp.brandi3.R
import kr.co.quavorix.brandi_app.RootApplication
import kr.co.quavorix.brandi_app.app.page.main_my_page_frag.InvitationFragment
import kr.co.quavorix.brandi_app.app.page.web_act.WebActivity
import kr.co.quavorix.brandi_app.app.page.web_act.createMileageIntent
import kr.co.quavorix.brandi_app.app.page.web_act.createPaymentIntent
import kr.co.quavorix.brandi_app.app.page.web_act.createWebIntent

/**
 * Dispatches on NavigationEvent3 values for the shared event handler base. It keeps no state of
 * its own and reads the current activity through the base's rootApplication.
 */
class MyPageEventRouter(application: RootApplication) :
    AbsGlobalEventHandler<NavigationEvent3>(application) {

    /**
     * The activity can be null. Every branch guards with activity?. or getNavController()?., so
     * the event is then ignored rather than queued.
     */
    override fun handleEvent(activity: BaseActivity<*>?, event: NavigationEvent3) {
        when (event) {
            is NavigationEvent3.GoToWebEvent -> activity?.startActivity(WebActivity.createWebIntent(activity))
            is NavigationEvent3.GoToCartEvent -> activity?.run {
                // Passing null args and null NavOptions uses the global action's own defaults.
                getNavController()?.navigate(R.id.action_global_cartFragment, null, null)
            }
            is NavigationEvent3.GoToConfigListEvent -> activity?.run {
                getNavController()?.navigate(R.id.action_global_configListFragment, null, null)
            }
            is NavigationEvent3.GoToUnregisterEvent -> activity?.run {
                getNavController()?.navigate(R.id.action_global_unregisterFragment, null, null)
            }
            is NavigationEvent3.GoToCouponListEvent -> activity?.run {
                // Only the coupon list gets the isBottomSheetOpen flag. It is always false from
                // here, and args.bundle is the same Bundle the write goes into and that navigate
                // receives.
                val args = BundleWriter()
                args.bundle.putBoolean("isBottomSheetOpen", false)
                getNavController()?.navigate(R.id.action_global_couponListComposeFragment, args.bundle, null)
            }
            is NavigationEvent3.GoToCustomerCenterEvent -> activity?.run {
                getNavController()?.navigate(R.id.action_global_customerCenterFragment, null, null)
            }
            is NavigationEvent3.GoToPaymentWebEvent -> activity?.startActivity(WebActivity.createPaymentIntent(activity))
            is NavigationEvent3.GoToFastPaySettingEvent -> {
                // Unlike the other web branches, which use ready-made intent helpers, this one
                // builds its intent from a fixed URL, an empty string, the FAST_PAY_SETTING type
                // and a null last argument.
                val fastPaySettingUrl =
                    "https://api.shop.example/v1/bpay/payments/setting?device_type=AOS"
                activity?.startActivity(
                    WebActivity.createIntent(
                        activity,
                        fastPaySettingUrl,
                        "",
                        WebActivity.Type.FAST_PAY_SETTING,
                        null
                    )
                )
            }
            is NavigationEvent3.GoToInvitationEvent -> activity?.run {
                // The invitation page is not navigated here. Its action, tagged with
                // NavItem.MyPage, is sent back into the activity's own onEvent pipeline.
                onEvent(InvitationFragment.navigationAction(NavItem.MyPage, null, null))
            }
            is NavigationEvent3.GoToMyReviewListEvent -> activity?.run {
                val args = BundleWriter()
                // The review list always opens at position 0 with isTabSelectWhenEnter true.
                args.bundle.putInt("position", 0)
                args.bundle.putBoolean("isTabSelectWhenEnter", true)
                getNavController()?.navigate(R.id.action_global_myReviewListFragment, args.bundle, null)
            }
            is NavigationEvent3.GoToPointListEvent -> activity?.run {
                getNavController()?.navigate(R.id.action_global_pointListFragment, null, null)
            }
            is NavigationEvent3.GoToMileageWebEvent -> activity?.startActivity(WebActivity.createMileageIntent(activity))
            is NavigationEvent3.GoToProfileEditEvent -> activity?.run {
                val args = BundleWriter()
                // putString with a null value still stores the entryPoint key, mapped to null.
                args.bundle.putString("entryPoint", null)
                getNavController()?.navigate(R.id.action_global_profileEditFragment, args.bundle, null)
            }
            is NavigationEvent3.GoToMyQaListEvent -> activity?.run {
                getNavController()?.navigate(R.id.action_global_MyQAListFragment, null, null)
            }
        }
    }

    /**
     * The my-page menu events (app.navigation.MyPageEvent), on the current activity: those with a
     * NavigationEvent3 twin go the same way, the notice list and 1:1 consult open by their global
     * actions, the event list is the home tab's events page (as applink/event selects it), and the
     * FAQ opens the customer center, whose list holds the FAQ rows.
     * The other pages (wash, member management and detail, notification settings, service FAQ tab,
     * recommender, app info) have no page in this app and open nothing.
     */
    fun route(event: MyPageEvent) {
        // With no current activity the event is dropped, not kept for later.
        val activity = rootApplication.currentActivity ?: return
        when (event) {
            is MyPageEvent.GoToCartEvent -> handleEvent(activity, NavigationEvent3.GoToCartEvent)
            MyPageEvent.GoToCouponEvent -> handleEvent(activity, NavigationEvent3.GoToCouponListEvent)
            MyPageEvent.GoToSettingEvent -> handleEvent(activity, NavigationEvent3.GoToConfigListEvent)
            is MyPageEvent.GoToProfileEditEvent -> handleEvent(activity, NavigationEvent3.GoToProfileEditEvent())
            MyPageEvent.GoToFaqEvent -> handleEvent(activity, NavigationEvent3.GoToCustomerCenterEvent)
            // Notice list and 1:1 consult have no NavigationEvent3 counterpart, so they call the
            // nav controller directly. A missing controller still makes them no-ops.
            MyPageEvent.GoToNoticeEvent ->
                activity.getNavController()?.navigate(R.id.action_global_noticeListFragment, null, null)
            // The switch is sent as a PageEvent to the activity's pageViewModel, not navigated, so
            // whatever observes that view model performs it. 3 is the position passed together
            // with GnbMenu.HOME.
            MyPageEvent.GoToEventListEvent ->
                activity.pageViewModel.sendEvent(PageEvent.SelectTabEventAtPositionEvent(GnbMenu.HOME, 3))
            MyPageEvent.GoToInquiryEvent ->
                activity.getNavController()?.navigate(R.id.action_global_ixvaVexFragment, null, null)
            else -> Unit
        }
    }
}
