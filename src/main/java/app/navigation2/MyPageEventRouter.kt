package app.navigation2

import analytics.payback.NavItem
import app.base2.BaseActivity
import app.bundle.BundleWriter
import app.navigation.NavigationEvent3
import com.brandicorp.brandi3.R
import kr.co.quavorix.brandi_app.RootApplication
import kr.co.quavorix.brandi_app.app.page.main_my_page_frag.InvitationFragment
import kr.co.quavorix.brandi_app.app.page.web_act.WebActivity
import kr.co.quavorix.brandi_app.app.page.web_act.createMileageIntent
import kr.co.quavorix.brandi_app.app.page.web_act.createPaymentIntent
import kr.co.quavorix.brandi_app.app.page.web_act.createWebIntent

class MyPageEventRouter(application: RootApplication) :
    AbsGlobalEventHandler<NavigationEvent3>(application) {

    /**
     * Every branch is a no-op when activity is null.
     */
    override fun handleEvent(activity: BaseActivity<*>?, event: NavigationEvent3) {
        when (event) {
            is NavigationEvent3.GoToWebEvent -> activity?.startActivity(WebActivity.createWebIntent(activity))
            is NavigationEvent3.GoToCartEvent -> activity?.run {
                getNavController()?.navigate(R.id.action_global_cartFragment, null, null)
            }
            is NavigationEvent3.GoToConfigListEvent -> activity?.run {
                getNavController()?.navigate(R.id.action_global_configListFragment, null, null)
            }
            is NavigationEvent3.GoToUnregisterEvent -> activity?.run {
                getNavController()?.navigate(R.id.action_global_unregisterFragment, null, null)
            }
            is NavigationEvent3.GoToCouponListEvent -> activity?.run {
                val args = BundleWriter()
                // The coupon list opens with its bottom sheet closed.
                args.bundle.putBoolean("isBottomSheetOpen", false)
                getNavController()?.navigate(R.id.action_global_couponListComposeFragment, args.bundle, null)
            }
            is NavigationEvent3.GoToCustomerCenterEvent -> activity?.run {
                getNavController()?.navigate(R.id.action_global_customerCenterFragment, null, null)
            }
            is NavigationEvent3.GoToPaymentWebEvent -> activity?.startActivity(WebActivity.createPaymentIntent(activity))
            is NavigationEvent3.GoToFastPaySettingEvent -> {
                // Fixed settings address that requests the AOS device type, the same platform
                // value the offerwall payload sends.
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
                // The invitation screen always gets the MyPage tracker, regardless of which page
                // raised the event.
                onEvent(InvitationFragment.navigationAction(NavItem.MyPage, null, null))
            }
            is NavigationEvent3.GoToMyReviewListEvent -> activity?.run {
                val args = BundleWriter()
                // Opens the review list on the first tab and asks for that tab to be selected on
                // entry.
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
                // The key is stored with a null value, so it is present in the bundle but carries
                // no entry point.
                args.bundle.putString("entryPoint", null)
                getNavController()?.navigate(R.id.action_global_profileEditFragment, args.bundle, null)
            }
            is NavigationEvent3.GoToMyQaListEvent -> activity?.run {
                getNavController()?.navigate(R.id.action_global_MyQAListFragment, null, null)
            }
        }
    }

}
