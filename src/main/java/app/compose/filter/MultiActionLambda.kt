/*
 * One function object serves three callbacks, chosen by kind, with target cast to whatever that
 * callback needs, so a wrong target or argument type fails with ClassCastException. Kind 0 ignores
 * its argument and reads the current Offset from a MutableState. Kind 1 takes a
 * MainViewModel.Destination on a BaseActivity. It either opens LoginActivity in simple or ID/PW
 * login mode, or shows the guest-limit dialog and works out a tracking label. Every other kind
 * treats the argument as a result Bundle for an OrderFragment.
 */
package app.compose.filter

import android.content.Intent
import android.os.Bundle
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import analytics.payback.NavItem
import app.base.ui.PagerController
import app.base2.BaseActivity
import app.eventweb.TwoButtonDialog
import app.text.AppLoginManager
import kr.co.quavorix.brandi_app.app.page.MainViewModel
import kr.co.quavorix.brandi_app.app.page.login_act.LoginActivity
import kr.co.quavorix.brandi_app.app.page.order_frag.OrderFragment
import org.json.JSONObject

class MultiActionLambda(
    val kind: Int,
    val target: Any?,
) : (Any?) -> Any? {
    /**
     * The casts to MutableState<Offset> cannot be checked at runtime because of generic erasure,
     * so only the MutableState part is verified.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any {
        when (kind) {
            0 -> {
                val resultRange = target as MutableState<Offset>
                return resultRange.value
            }
            1 -> {
                val currentFragment = target as BaseActivity<*>
                val position: MainViewModel.Destination = p1 as MainViewModel.Destination
                val main = currentFragment.currentFragment()
                // When the activity has no current fragment, both lastBundle and the navItem
                // fallback are null, and the login intents and LoginRedirect receive them as null.
                var lastBundle = main?.arguments
                var navItem = position.navItem
                val tag = position.tag
                // A destination without its own navItem takes the current fragment's
                // pageTrackerType, but only if that value is a NavItem; otherwise navItem stays
                // null.
                if (navItem == null) {
                    navItem = main?.pageTrackerType as? NavItem
                }

                // The two login branches differ only in the AppLoginManager mode; both attach
                // navItem, tag and lastBundle and start LoginActivity from the activity itself.
                when (position.kind) {
                    MainViewModel.Destination.Kind.SIMPLE_LOGIN -> {
                        val loginIntent = Intent(currentFragment, LoginActivity::class.java)

                        val appLoginManagerLogin = AppLoginManager(AppLoginManager.Mode.LOGIN)
                        appLoginManagerLogin.navItem = navItem
                        appLoginManagerLogin.tag = tag
                        loginIntent.putExtra("appLoginManager", appLoginManagerLogin)
                        loginIntent.putExtra("lastBundle", lastBundle)
                        currentFragment.startActivity(loginIntent)
                    }
                    MainViewModel.Destination.Kind.IDPW_LOGIN -> {
                        val loginIntent = Intent(currentFragment, LoginActivity::class.java)

                        val appLoginManagerIdPw = AppLoginManager(AppLoginManager.Mode.ID_PW_LOGIN)
                        appLoginManagerIdPw.navItem = navItem
                        appLoginManagerIdPw.tag = tag
                        loginIntent.putExtra("lastBundle", lastBundle)
                        loginIntent.putExtra("appLoginManager", appLoginManagerIdPw)
                        currentFragment.startActivity(loginIntent)
                    }
                    MainViewModel.Destination.Kind.GUEST_LIMIT -> {
                        // The dialog receives a BaseActivity.LoginRedirect built from the same
                        // activity, bundle and navItem that the login branches use.
                        TwoButtonDialog.createTwoButtonDialog(
                            currentFragment,
                            null,
                            "비회원은 10개까지만 찜할 수 있어요.\n지금 가입하고 마음에 드는 상품을\n모두 찜 해보세요!",
                            null,
                            "닫기",
                            "가입하기",
                            true,
                            BaseActivity.LoginRedirect(currentFragment, lastBundle, navItem)
                        )
                        if (main != null) {
                            // The tracking label starts as the page's breadcrumb and is replaced
                            // below by a fixed label for known page types; every check compares
                            // the same single value, so at most one of them matches.
                            var guestLimitTrackedItem: String? = main.pageTrackerType?.breadcrumb
                            if (main.pageTrackerType == NavItem.HomeRoot) {
                                val pagerProvider = main.composeScreen as? PagerController
                                // For the home root the label comes from the pager's current page.
                                // For example, page 2 gives the best-tab label, while page 1 or
                                // any unlisted page gives null. If composeScreen is not a
                                // PagerController, the breadcrumb is kept.
                                if (main.composeScreen is PagerController) {
                                    val currentPageForAnalytics = pagerProvider?.currentPage
                                    guestLimitTrackedItem = when (currentPageForAnalytics) {
                                        0 -> "홈>홈 탭"
                                        2 -> "홈>베스트 탭"
                                        3 -> "홈>신상 5%"
                                        4 -> "홈>특가 탭"
                                        else -> null
                                    }
                                }
                            }
                            if (main.pageTrackerType == NavItem.CategoryList) {
                                guestLimitTrackedItem = "카테고리 상세"
                            }
                            if (main.pageTrackerType == NavItem.Style) {
                                guestLimitTrackedItem = "스타일 상세"
                            }
                            if (main.pageTrackerType == NavItem.DawnDelivery) {
                                guestLimitTrackedItem = "GNB>하루배송 탭"
                            }
                            if (main.pageTrackerType == NavItem.ProductDetailInfo) {
                                guestLimitTrackedItem = "상품정보 상세"
                            }
                            if (main.pageTrackerType == NavItem.SearchResult) {
                                guestLimitTrackedItem = "검색 결과"
                            }
                            if (main.pageTrackerType == NavItem.StoreDetail) {
                                guestLimitTrackedItem = "스토어 상세"
                            }
                            if (main.pageTrackerType == NavItem.PlanEventDetail ||
                                main.pageTrackerType == NavItem.EventDetail
                            ) {
                                guestLimitTrackedItem = "기획전/이벤트 상세"
                            }
                            // The chosen label, possibly null, is put under the popup-load-point
                            // key; with org.json a null value leaves that key absent.
                            val jsonObject = JSONObject()
                            jsonObject.put("팝업로드지점", guestLimitTrackedItem)
                        }
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
                return Unit
            }
            else -> {
                val orderFragment: OrderFragment = target as OrderFragment
                val orderBundle: Bundle = p1 as Bundle
                // A missing isResult key counts as false, so refresh and
                // applyCouponSelection(false, null) run only when the bundle explicitly carries
                // isResult true.
                if (orderBundle.getBoolean("isResult", false)) {
                    orderFragment.viewModel.refresh()
                    orderFragment.couponViewModel.applyCouponSelection(false, null)
                }
                return Unit
            }
        }
    }
}
