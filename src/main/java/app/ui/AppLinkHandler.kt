/*
 * Turns app-link URIs into in-app navigation. handleUri accepts only strings that start with the
 * brandiapplication applink prefix. resolveAppLink strips that prefix and runs generateDirection
 * inside a catch-all that logs any exception and returns null. generateDirection matches the
 * remaining path against a chain of names. A matching branch either returns a NavigationAction for
 * the caller to perform, or acts on the activity directly (a tab-selection PageEvent through
 * pageViewModel, a sign-in or sign-up popup, an activity start, or a payback navigation event) and
 * then yields null. Category lookups go through the cacheStore of the injected DatabaseRepository.
 */
package app.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import app.base2.BaseActivity
import app.base2.NavigationAction
import app.bookmark.ui2.SelectionParam
import app.bundle.BundleWriter
import com.brandicorp.brandi3.R
import app.data.DatabaseRepository
import app.filter.ProductFilter
import kr.co.quavorix.brandi_app.app.page.MainViewModel
import kr.co.quavorix.brandi_app.app.page.PageEvent
import kr.co.quavorix.brandi_app.app.page.delivery_frag.DeliveryListFragment
import kr.co.quavorix.brandi_app.app.page.login_act.LoginActivity
import kr.co.quavorix.brandi_app.app.page.main_my_page_frag.InvitationFragment
import kr.co.quavorix.brandi_app.app.page.product_epoxy_frag.ProductFragment2
import kr.co.quavorix.brandi_app.app.page.product_epoxy_frag.ProductViewModel
import kr.co.quavorix.brandi_app.app.page.review_frag.my_review_list.MyReviewListFragment
import kr.co.quavorix.brandi_app.app.page.store_detail_frag.StoreDetailFragment
import logging.AppLogger
import app.main.tracking.GnbMenu
import app.navigation.PbNavigationEvent
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import app.proto.RequestHolder
import brandi.response.CategoryData
import app.obbenex.ObbeNexType
import analytics.payback.NavItem
import java.net.URLDecoder
import java.util.regex.Pattern

/**
 * 앱링크 URI를 탭 이동 이벤트나 화면 이동 액션으로 변환한다.
 */
object AppLinkHandler : KoinComponent {

    /**
     * Splits the path on '/' and shows the sign-up popup tagged with NavItem.MyPage and the
     * app-link scene label. The second token is tested for digits only, but both branches make the
     * same call. It is reached from the signup branch for guests with the scheme prefix already
     * removed, so "signup/3" gives the tokens ["signup", "3"].
     */
    @JvmStatic
    fun handleSignUpPopup(uri: String, activity: BaseActivity<*>) {
        val tokens = uri.split(Regex("/"))
        val navItem = NavItem.MyPage
        val tokensArray = tokens.toTypedArray()
        when {
            tokensArray.size > 1 && Pattern.matches("^\\d*$", tokensArray[1]) -> {
                activity.pageViewModel.showPopup(
                    MainViewModel.PopupType.SIGN_UP_POPUP,
                    navItem,
                    "앱링크 클릭"
                )
            }
            else -> {
                activity.pageViewModel.showPopup(
                    MainViewModel.PopupType.SIGN_UP_POPUP,
                    navItem,
                    "앱링크 클릭"
                )
            }
        }

    }

    /**
     * Removes the scheme and host prefix and passes the rest to generateDirection. Any Exception
     * thrown while resolving is logged and turns into null. This covers a NumberFormatException
     * from a non-numeric id, a NullPointerException from a !! on a missing root category, an
     * out-of-range token index, or a bad URL escape. Side effects done before the throw, such as a
     * tab switch, are not undone.
     */
    fun resolveAppLink(
        activity: BaseActivity<*>,
        uri: String,
        navItem: NavItem?,
        bundle: Bundle?
    ): NavigationAction? {
        // replace removes the prefix wherever it occurs; handleUri has already checked that it
        // leads the string.
        val sub = uri.replace("brandiapplication://applink/", "")
        return try {
            generateDirection(activity,sub, navItem, bundle)
        } catch (e: Exception) {
            AppLogger.error(e, e.message.orEmpty())
            null
        }
    }

    /**
     * Resolved through Koin on first access rather than when the object is created; only its
     * cacheStore lookups are used here.
     */
    val catalog by inject<DatabaseRepository>()

    /**
     * The when takes the first branch whose test matches the whole segment, so "bookmark/store" is
     * handled by bookmark and never reaches store. Branches that do not return explicitly fall
     * through to the final return null. A null result therefore does not mean the link was
     * ignored: a tab event, popup or activity start may already have happened.
     */
    private fun generateDirection(
        activity: BaseActivity<*>,
        segment: String,
        navItem: NavItem?,
        bundle: Bundle?
    ): NavigationAction? {
        when {
            // Exact match only, so "home/…" matches no branch and returns null.
            segment == "home" -> {
                activity.pageViewModel.sendEvent(
                    PageEvent.SelectTabEventAtPositionEvent(GnbMenu.HOME, 0)
                )
            }

            // Opens position 1 of the HOME tab. The second token is an app-link category key; the
            // third is either a numeric category id, which replaces the key, or an order period.
            // For example, "best/outer/weekly" builds a HOME_BEST filter for the key "outer" and
            // switches its order filter to weekly.
            segment.startsWith("best") -> {
                var tokens = segment.split(Regex("/")).toTypedArray()
                var category: CategoryData? = when {
                    tokens.size > 1 -> {
                        catalog.cacheStore.getCategoryByAppLink(tokens[1])
                    }

                    else -> {
                        null
                    }
                }

                // Null when the key is missing or unknown. Every later step goes through ?., so a
                // period token alone cannot build a filter and the tab opens with a null option.
                var option =
                    category?.let {
                        ProductFilter.create(
                            ProductFilter.DeliveryOption.HOME_BEST,
                            it
                        )
                    }

                if (tokens.size > 2) {
                    val third = tokens[2]
                    when {
                        // Digits only: the id lookup takes over from the key. If the id is
                        // unknown, category becomes null but option keeps the filter already built
                        // from the key.
                        Pattern.matches("^[0-9]+$", third) -> {
                            category = catalog.cacheStore.getCategoryById(third.toInt())
                            category?.let {
                                option =
                                    ProductFilter.create(
                                        ProductFilter.DeliveryOption.HOME_BEST,
                                        it
                                    )
                            }
                        }

                        third == "weekly" -> {
                            option?.let {
                                it.orderFilter?.apply {
                                    // Cleared first so that the weekly flag is the only order
                                    // setting left.
                                    clearAll()
                                    isWeekly = true
                                }
                            }
                        }

                        // Monthly works like weekly. Any other non-numeric third token selects the
                        // daily order instead.
                        third == "monthly" -> {
                            option?.let {
                                it.orderFilter?.apply {
                                    clearAll()
                                    isMonthly = true
                                }
                            }
                        }

                        else -> option?.let { it.orderFilter?.selectDaily() }
                    }

                }


                // Sent even when option is null; the tab then opens without a filter.
                activity.pageViewModel.sendEvent(
                    PageEvent.SelectTabEventAtPositionEvent(
                        GnbMenu.HOME,
                        1,
                        option
                    )
                )
            }

            // Opens position 4 of HOME with a HOME_NEW filter. Because the test is startsWith, any
            // segment beginning with these letters lands here.
            segment.startsWith("new") -> {
                var tokens = segment.split(Regex("/")).toTypedArray()
                var category: CategoryData? = when {
                    tokens.size > 1 -> {
                        catalog.cacheStore.getCategoryByAppLink(tokens[1])
                    }

                    else -> {
                        null
                    }
                }

                var option =
                    category?.let {
                        ProductFilter.create(
                            ProductFilter.DeliveryOption.HOME_NEW,
                            it
                        )
                    }

                if (tokens.size > 2) {
                    val third = tokens.get(2)
                    when {
                        else -> {
                            // Unlike best, the third token is parsed with toInt without a digit
                            // check. So "new/outer/weekly" throws NumberFormatException, which
                            // resolveAppLink logs before returning null, and no tab event is sent.
                            category = catalog.cacheStore.getCategoryById(third.toInt())
                            category?.let {
                                option =
                                    ProductFilter.create(
                                        ProductFilter.DeliveryOption.HOME_NEW,
                                        it
                                    )
                            }
                        }
                    }

                }

                // A bare "new" falls back to the root category. The !! throws if the cache has no
                // root, which again ends in a logged null.
                if (tokens.size == 1) {
                    option = ProductFilter.create(
                        ProductFilter.DeliveryOption.HOME_NEW,
                        catalog.cacheStore.getRootCategory()!!
                    )
                }


                activity.pageViewModel.sendEvent(
                    PageEvent.SelectTabEventAtPositionEvent(
                        GnbMenu.HOME,
                        4,
                        option
                    )
                )
            }

            // Position 2 of HOME with no filter; anything after the name is ignored.
            segment.startsWith("specialprice") -> {
                //특가
                activity.pageViewModel.sendEvent(
                    PageEvent.SelectTabEventAtPositionEvent(
                        GnbMenu.HOME,
                        2
                    )
                )
            }

            // Switches to the bookmark tab first, then picks a screen from the second token. Every
            // sub-screen except viewed-item needs a signed-in user; guests get the sign-in popup
            // and null. An unknown or missing second token still leaves the bookmark tab selected
            // and returns null.
            segment.startsWith("bookmark") -> {
                val tokens = segment.split(Regex("/")).toTypedArray()
                activity.pageViewModel.sendEvent(
                    PageEvent.SelectTabEvent(GnbMenu.BOOK_MARK)
                )
                return when {
                    tokens.getOrNull(1) == "soldout" -> {
                        if (activity.isGuest()) {
                            activity.pageViewModel.showPopup(
                                MainViewModel.PopupType.SIGN_IN_POPUP
                            )
                            null
                        } else {
                            NavigationAction(
                                R.id.action_global_soldOutFragment, //이동할 nav graph id
                                BundleWriter().apply {
                                    putBoolean("IS_QUICK_MENU_CLICKED", false) }
                            )
                        }
                    }
                    tokens.getOrNull(1) == "sale" -> {
                        if (activity.isGuest()) {
                            activity.pageViewModel.showPopup(
                                MainViewModel.PopupType.SIGN_IN_POPUP
                            )
                            null
                        } else {
                            NavigationAction(
                                R.id.action_global_discountFragment, //이동할 nav graph id
                                BundleWriter().apply {
                                    putBoolean("IS_QUICK_MENU_CLICKED", false) }
                            )
                        }
                    }
                    tokens.getOrNull(1) == "store" -> {
                        if (activity.isGuest()) {
                            activity.pageViewModel.showPopup(
                                MainViewModel.PopupType.SIGN_IN_POPUP
                            )
                            null
                        } else {
                            NavigationAction(
                                R.id.action_global_zenvaTraFragment, //이동할 nav graph id
                                BundleWriter().apply {
                                    putSerializable("type", SelectionParam.BOOKMARKED_STORE) }
                            )
                        }
                    }

                    // Allowed for guests; the tracker source passed on is WishPage.
                    tokens.getOrNull(1) == "viewed-item" -> {
                        NavigationAction(
                            R.id.action_global_recentViewedProductComposeFragment, //이동할 nav graph id
                            BundleWriter().apply {
                                putParcelable("beforeTrackerType", NavItem.WishPage) }
                        )
                    }

                    tokens.getOrNull(1) == "restock" -> {
                        if (activity.isGuest()) {
                            activity.pageViewModel.showPopup(
                                MainViewModel.PopupType.SIGN_IN_POPUP
                            )
                            null
                        } else {
                            NavigationAction(
                                R.id.action_global_restockFragment, //이동할 nav graph id
                                BundleWriter().apply {
                                    putBoolean("IS_QUICK_MENU_CLICKED", false) }
                            )
                        }
                    }

                    tokens.getOrNull(1) == "store-new" -> {
                        if (activity.isGuest()) {
                            activity.pageViewModel.showPopup(
                                MainViewModel.PopupType.SIGN_IN_POPUP
                            )
                            null
                        } else {
                            NavigationAction(
                                R.id.action_global_obbeNexFragment,//이동할 nav graph id
                                BundleWriter().apply {
                                    putSerializable("TYPE", ObbeNexType.BOOKMARKED_STORE)
                                    // The third token is the seller id, so "bookmark/store-new/77"
                                    // passes "77"; without a third token the value passed is null.
                                    putString("SELLER_ID", tokens.getOrNull(2)) }
                            )
                        }
                    }

                    else -> null
                }
            }

            // The local navItem shadows the parameter, so the viewed-item action carries MyPage
            // whatever the caller passed. Only viewed-item and coupon/coupon-add return an action.
            // Any other path leaves the My Page tab selected and returns null.
            segment.startsWith("gnb-my") -> {
                val tokens = segment.split(Regex("/")).toTypedArray()
                val navItem = NavItem.MyPage
                activity.pageViewModel.sendEvent(
                    PageEvent.SelectTabEvent(GnbMenu.MY_PAGE)
                )
                when {
                    tokens.size > 1 -> {
                        when (tokens[1]) {
                            "viewed-item" -> {
                                return NavigationAction(
                                    R.id.action_global_recentViewedProductComposeFragment,
                                    BundleWriter().apply {
                                        putParcelable("beforeTrackerType", navItem) }
                                )
                            }

                            "coupon" -> {
                                when {
                                    // coupon-add opens the coupon list with its bottom sheet open.
                                    // Guests get a sign-in popup tagged CouponUsable instead.
                                    tokens.size > 2 && tokens[2] == "coupon-add" -> {
                                        if (activity.isGuest()) {
                                            activity.pageViewModel.showPopup(
                                                MainViewModel.PopupType.SIGN_IN_POPUP,
                                                NavItem.CouponUsable,
                                                "앱링크 클릭"
                                            )
                                            return null
                                        }
                                        return NavigationAction(
                                            R.id.action_global_couponListComposeFragment,
                                            BundleWriter().apply {
                                                putBoolean("isBottomSheetOpen", true) }
                                        )
                                    }
                                }
                            }
                        }
                    }
                }

            }

            // A digit-only second token opens the event page. "event/120/3" passes EVENT_ID "120"
            // and BUTTON_NUMBER "3", and BUTTON_NUMBER is null when there is no third token. Any
            // other form opens position 3 of HOME with a HOME_BEST filter for the key, or with no
            // filter.
            segment.startsWith("event") -> {
                var tokens = segment.split(Regex("/")).toTypedArray()

                when {
                    tokens.size > 1 && Pattern.matches("^[0-9]*$", tokens[1]) -> {
                        // 이벤트 페이지
                        val eventId = tokens[1]
                        val buttonNumber = tokens.getOrNull(2)
                        return NavigationAction(
                            R.id.action_global_eventPageFragment,
                            BundleWriter().apply {
                                putString("EVENT_ID", eventId)
                                putString("BUTTON_NUMBER", buttonNumber) }
                        )

                    }
                    else -> {
                        val category: CategoryData? = when {
                            tokens.size > 1 -> {
                                catalog.cacheStore.getCategoryByAppLink(tokens[1])
                            }

                            else -> {
                                null
                            }
                        }
                        var option: ProductFilter? = category?.let {
                            ProductFilter.create(
                                ProductFilter.DeliveryOption.HOME_BEST,
                                it
                            )
                        }

                        activity.pageViewModel.sendEvent(
                            PageEvent.SelectTabEventAtPositionEvent(
                                GnbMenu.HOME,
                                3,
                                option
                            )
                        )
                    }
                }
            }

            // The token count decides the result. "product/55" opens product 55, and
            // "product/55/review" opens it at the REVIEW section with 1. "product/55/write-qna"
            // opens QA_WRITE with 0 for signed-in users and sends guests to LoginActivity with
            // productId in the bundle. A bare "product", or a third token that is neither word
            // (compared ignoring case), returns null.
            segment.startsWith("product") -> {
                var tokens = segment.split(Regex("/")).toTypedArray()
                when {
                    tokens.size == 2 -> {
                        return ProductFragment2.launcher.forProductId(tokens[1])
                    }
                    tokens.size > 2 -> {
                        if (tokens[2].equals("review", true)) {
                            return ProductFragment2.launcher.forProductWithType(
                                tokens[1],
                                1,
                                ProductViewModel.ProductSection.REVIEW
                            )
                        } else if (tokens[2].equals("write-qna", true)) {
                            // 로그인 했는지 체크, 상품 UID
                            if (!activity.isGuest()) {
                                return ProductFragment2.launcher.forProductWithType(
                                    tokens[1],
                                    0,
                                    ProductViewModel.ProductSection.QA_WRITE
                                )
                            } else {
                                activity.startActivity(
                                    LoginActivity.createIntent(
                                        activity,
                                        Bundle().apply {
                                            putString("productId", tokens[1])
                                        },
                                        NavItem.ProductQnaWrite, "앱링크 클릭"
                                    )
                                )
                                return null
                            }
                        }
                    }
                    else -> {
                        return null
                    }
                }

            }

            // Reached only by segments starting with store that no earlier branch caught. A
            // digit-only second token opens the store detail with that id in a RequestHolder.
            // Otherwise it opens position 5 of HOME with a STORE filter from the app-link key, or
            // with no filter.
            segment.startsWith("store") -> {
                var tokens = segment.split(Regex("/")).toTypedArray()

                when {
                    tokens.size > 1 && Pattern.matches("^[0-9]*$", tokens[1]) -> {
                        return StoreDetailFragment.buildStoreDetailAction(
                            RequestHolder(tokens[1])
                        )
                    }

                    else -> {
                        var category: CategoryData? = when {
                            tokens.size > 1 -> {
                                catalog.cacheStore.getCategoryByAppLink(tokens[1])
                            }

                            else -> {
                                null
                            }
                        }
                        var option: ProductFilter? = category?.let {
                            ProductFilter.create(
                                ProductFilter.DeliveryOption.STORE,
                                it
                            )
                        }

                        activity.pageViewModel.sendEvent(
                            PageEvent.SelectTabEventAtPositionEvent(
                                GnbMenu.HOME,
                                5,
                                option
                            )
                        )
                    }
                }

            }

            // point-list, coupon-list, order-list, invitation, qna, write-review-list, settings
            // and modify-info share one shape. Signed-in users get a NavigationAction. Guests get
            // the sign-in popup tagged with that screen's NavItem and the app-link scene label,
            // and null.
            segment.startsWith("point-list") -> {
                if (!activity.isGuest()) {
                    return NavigationAction(R.id.action_global_pointListFragment)
                } else {
                    activity.pageViewModel.showPopup(
                        MainViewModel.PopupType.SIGN_IN_POPUP,
                        NavItem.Points,
                        "앱링크 클릭"
                    )
                    return null
                }
            }

            segment.startsWith("coupon-list") -> {
                if (!activity.isGuest()) {
                    // isBottomSheetOpen false sets this apart from gnb-my/coupon/coupon-add, which
                    // opens the same screen with the sheet open.
                    return NavigationAction(R.id.action_global_couponListComposeFragment,
                        BundleWriter().apply {
                            putBoolean("isBottomSheetOpen", false) }
                    )
                } else {
                    activity.pageViewModel.showPopup(
                        MainViewModel.PopupType.SIGN_IN_POPUP,
                        NavItem.CouponBox,
                        "앱링크 클릭"
                    )
                    return null
                }
            }

            // The action comes from DeliveryListFragment's default navigation rather than a raw
            // destination id.
            segment.startsWith("order-list") -> {
                //주문/배송 조회
                if (!activity.isGuest()) {
                    // 주문/배송 조회
                    val nav =
                        DeliveryListFragment.DeliveryListNavigation
                            .defaultAction()
                    return nav
                } else {
                    activity.pageViewModel.showPopup(
                        MainViewModel.PopupType.SIGN_IN_POPUP,
                        NavItem.OrderShippingLookup,
                        "앱링크 클릭"
                    )
                    return null
                }
            }

            segment.startsWith("invitation") -> {
                //초대하기
                if (!activity.isGuest()) {
                    return InvitationFragment.defaultNavigationAction() //이동할 nav graph id
                } else {
                    activity.pageViewModel.showPopup(
                        MainViewModel.PopupType.SIGN_IN_POPUP,
                        NavItem.FriendInvite,
                        "앱링크 클릭"
                    )
                    return null
                }
            }

            segment.startsWith("qna") -> {
                if (!activity.isGuest()) {
                    return NavigationAction(R.id.action_global_MyQAListFragment)
                } else {
                    activity.pageViewModel.showPopup(
                        MainViewModel.PopupType.SIGN_IN_POPUP,
                        NavItem.MyInquiry,
                        "앱링크 클릭"
                    )
                    return null
                }
            }

            // No guest check: the cart action is returned for everyone.
            segment.startsWith("shopping-basket-list") -> {
                // 장바구니
                return NavigationAction(R.id.action_global_cartFragment)
            }

            // The CATEGORY tab event is sent before any parsing. So a link that then fails, such
            // as "category" with no id (index out of range) or "category/abc"
            // (NumberFormatException), still leaves that tab selected while resolveAppLink logs
            // and returns null. An unknown numeric id returns null.
            segment.startsWith("category") -> {
                activity.pageViewModel.sendEvent(PageEvent.SelectTabEvent(GnbMenu.CATEGORY))
                var tokens = segment.split(Regex("/")).toTypedArray()
                val category = catalog.cacheStore.getCategoryById(tokens.get(1).toInt())
                category?.let {
                    // The word sale is compared ignoring case. For example, "category/12/sale"
                    // with a known id 12 builds a CATEGORY filter with its sale benefit flag set;
                    // any other third token leaves the filter as created.
                    val todayCountString = when {
                        tokens.size > 2 && tokens.get(2).equals("sale", true) -> "sale"
                        else -> ""
                    }
                    val product = ProductFilter.create(
                        ProductFilter.DeliveryOption.CATEGORY,
                        it
                    )
                    if (todayCountString.isNotEmpty()) product.benefitFilter
                        .isSale = true

                    return NavigationAction(
                        R.id.action_global_categoryListFragment, //이동할 nav graph id
                        BundleWriter().apply {
                            putParcelable("categoryDataEntity", category)
                            putParcelable("productFilter", product) }
                    )
                } ?: return null
            }

            // Uses the today category tree instead of the main one. A missing second token, or an
            // id that the today cache returns null for, falls back to the today root, which
            // selects position 0 of the TODAY tab.
            segment.startsWith("gnb-today-delivery") -> {
                val tokens = segment.split(Regex("/")).toTypedArray()

                val targetCategory: CategoryData? = when {
                    tokens.size > 1 -> catalog.cacheStore.getTodayCategoryById(tokens[1].toInt())
                    else -> null
                }

                // Throws if the today root is absent, which ends in a logged null.
                val todayRoot = catalog.cacheStore.getTodayRootCategory()!!

                val category = targetCategory ?: todayRoot
                if (category.categoryId == todayRoot.categoryId) {
                    activity.pageViewModel.sendEvent(
                        PageEvent.SelectTabEventAtPositionEvent(GnbMenu.TODAY, 0)
                    )
                    return null
                }

                val todayCategories = catalog.cacheStore.getTodayCategories()
                val filter = ProductFilter.create(
                    ProductFilter.DeliveryOption.TODAY,
                    category
                )
                // Tab positions are the list index plus one, with position 0 taken by the root
                // case above. A child category selects its parent's tab while the filter still
                // holds the child. With today categories [id 5, id 9] and a link to a child of 9,
                // position 2 opens filtered on that child. If nothing matches, no event is sent
                // and the branch falls through to null.
                for (i in todayCategories.indices) {
                    val cat = todayCategories[i]
                    if (cat.categoryId == category.categoryId || (category.isChild && cat.categoryId == category.parentId)) {
                        activity.pageViewModel.sendEvent(
                            PageEvent.SelectTabEventAtPositionEvent(GnbMenu.TODAY, i + 1, filter)
                        )
                        return null
                    }
                }
            }

            // Exact match, tested before search_result. "search/…" matches neither branch and
            // returns null.
            segment == "search" -> {
                //검색화면
                return NavigationAction(
                    R.id.action_global_searchFragment, //이동할 nav graph id
                    navOptions = NavigationAction.sharedNavOptions
                )
            }

            segment.startsWith("search_result") -> {
                // 검색 결과 화면
                val tokens = segment.split(Regex("/")).toTypedArray()
                // Without a keyword token nothing is opened.
                val keyword = tokens.getOrNull(1) ?: return null
                // Percent escapes and '+' are decoded as UTF-8, so "a%20b+c" becomes "a b c". A
                // malformed escape throws IllegalArgumentException, which resolveAppLink catches.
                val startWithKeyword = URLDecoder.decode(keyword, "utf-8")
                return NavigationAction(
                    resId = R.id.action_global_searchResultFragment, //이동할 nav graph id
                    args = BundleWriter().apply {
                        putString("query", startWithKeyword)
                        putParcelable(
                            "lastTrackerType",
                            NavItem.SearchResult
                        )
                        putString("inputMethod", null) },
                    navOptions = NavigationAction.sharedNavOptions
                )
            }

            // Signed-in users land on the My Page tab. Guests get the sign-up popup through
            // handleSignUpPopup, which receives the segment without the scheme prefix.
            segment.startsWith("signup") -> {
                if (!activity.isGuest()) {
                    activity.pageViewModel.sendEvent(PageEvent.SelectTabEvent(GnbMenu.MY_PAGE))
                } else {
                    handleSignUpPopup(segment, activity)
                }
            }

            // Guests are sent straight to LoginActivity instead of seeing a popup. Signed-in users
            // get the review list with argument 1, while write-review-list below passes 0.
            segment.startsWith("my-review-list") -> {
                if (!activity.isGuest()) {
                    return MyReviewListFragment.NavigationActions.myReviewListAction(1)
                } else {
                    activity.startActivity(
                        LoginActivity.createIntent(activity, null, NavItem.ReviewHistory, "앱링크 클릭")
                    )
                    return null
                }


            }

            // Guests go to LoginActivity. When the caller supplied a navItem, it and the caller's
            // bundle are forwarded; otherwise the login opens tagged MyPage with no bundle.
            segment.startsWith("login") -> {
                if (!activity.isGuest()) {
                    activity.pageViewModel.sendEvent(PageEvent.SelectTabEvent(GnbMenu.MY_PAGE))
                } else {
                    if (navItem == null)
                        activity.startActivity(
                            LoginActivity.createIntent(
                                activity,
                                null,
                                NavItem.MyPage, "앱링크 클릭"
                            )
                        )
                    else activity.startActivity(
                        LoginActivity.createIntent(activity, bundle, navItem, "앱링크 클릭")
                    )

                }
            }

            segment.startsWith("write-review-list") -> {
                if (!activity.isGuest()) {
                    return MyReviewListFragment.NavigationActions.myReviewListAction(0)
                } else {
                    activity.pageViewModel.showPopup(
                        MainViewModel.PopupType.SIGN_IN_POPUP,
                        NavItem.ReviewWrite,
                        "앱링크 클릭"
                    )
                    return null
                }

            }

            segment.startsWith("settings") -> {
                // 설정
                if (!activity.isGuest()) {
                    return NavigationAction(R.id.action_global_configListFragment)
                } else {
                    activity.pageViewModel.showPopup(
                        MainViewModel.PopupType.SIGN_IN_POPUP,
                        NavItem.Settings,
                        "앱링크 클릭"
                    )
                    return null
                }
            }

            // Opens the system app-details screen for this app's own package, for guests and
            // signed-in users alike.
            segment.startsWith("device-setting") -> {
                // 앱 설정
                val intent = Intent(
                    android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                )
                val uriNew =
                    Uri.parse("package:" + activity.packageName)
                intent.data = uriNew
                activity.startActivity(intent)
                return null
            }

            // Guests are sent to LoginActivity tagged SnsAccountLink instead of seeing a popup.
            segment.startsWith("my-sns") -> {
                //SNS 계정 설정
                if (activity.isGuest()) {
                    activity.startActivity(
                        LoginActivity.createIntent(
                            activity,
                            null,
                            NavItem.SnsAccountLink, "앱링크 클릭"
                        )
                    )
                    return null
                } else {
                    return NavigationAction(
                        R.id.action_global_linkSnsAccountFragment //이동할 nav graph id
                    )
                }

            }

            segment.startsWith("modify-info") -> {
                // 회원 정보 수정
                if (!activity.isGuest()) {
                    return NavigationAction(
                        R.id.action_global_profileEditFragment, // 이동할 nav graph id
                        BundleWriter().apply {
                            putString("entryPoint", null) }
                    )
                } else {
                    activity.pageViewModel.showPopup(
                        MainViewModel.PopupType.SIGN_IN_POPUP,
                        NavItem.ProfileEdit,
                        "앱링크 클릭"
                    )
                    return null
                }
            }

            // Navigates through activity.onEvent instead of returning the action, so the caller
            // gets null from this branch. "attendance/local-setting" opens the weather location
            // editor for signed-in users and a sign-in popup for guests. Any other form opens the
            // attendance screen.
            segment.startsWith("attendance") -> {
                // 출석체크
                val tokens = segment.split(Regex("/")).toTypedArray()
                if (tokens.size > 1 && tokens[1] == "local-setting") {
                    if(!activity.isGuest()){
                        activity.onEvent(NavigationAction(
                            R.id.action_global_weatherLocationEditFragment, // 이동할 nav graph id
                        ))
                    } else {
                        activity.pageViewModel.showPopup(
                            MainViewModel.PopupType.SIGN_IN_POPUP,
                            scene = "앱링크 클릭"
                        )
                    }

                } else {
                    activity.onEvent(NavigationAction(
                        R.id.action_global_attendanceFragment, //이동할 nav graph id
                    ))
                }
            }

            // The payback branches navigate through PbNavigationEvent and return null. Store and
            // coupon-detail links need an id in the second token; without one nothing happens.
            segment.startsWith("payback-store") -> {
                val sub = segment.split(Regex("/")).toTypedArray()
                val pbStoreID = sub.getOrNull(1)
                var event: PbNavigationEvent.PbSplashEvent? = null
                if (pbStoreID != null) {
                    event = PbNavigationEvent.PbSplashEvent(pbStoreID)
                    event.navigate()
                }
            }
            // Takes no arguments; any tokens after the name are ignored.
            segment.startsWith("payback-money") -> {
                PbNavigationEvent.PbBackEvent.navigate()
            }
            segment.startsWith("coupon-shop") -> {
                PbNavigationEvent.PbHomeEvent.navigate()
            }
            segment.startsWith("coupon-detail-page") -> {
                val sub = segment.split(Regex("/")).toTypedArray()
                val pbCouponID = sub.getOrNull(1)
                var event: PbNavigationEvent.PbCouponDetailEvent? = null
                if (pbCouponID != null) {
                    event = PbNavigationEvent.PbCouponDetailEvent(pbCouponID)
                    event.navigate()
                }
            }
        }
        // Reached by every branch that did not return and by segments that match no branch.
        return null
    }

    /**
     * Public entry point. It logs the raw URI. A null URI, or one without the app-link prefix,
     * returns null without touching the activity.
     */
    fun handleUri(
        activity: BaseActivity<*>,
        uri: String?,
        nav: NavItem?,
        bundle: Bundle?,
    ): NavigationAction? {
        AppLogger.debug("uri : $uri")
        if (uri != null && uri.startsWith("brandiapplication://applink/")) {
            val action = resolveAppLink(activity, uri, nav, bundle)
            return action
        }
        return null
    }

}
