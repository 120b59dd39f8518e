/*
 * Turns a banner click into navigation: it reads a link type and link value from a BannerEvent and
 * then opens a screen, switches a bottom tab, shows a sign-in or sign-up popup, copies text, or
 * starts an external intent. handleEvent reads the tracker, link, container type, index and event
 * id once, then branches on LinkTypes.fromValue. Most branches need a non-null host activity and
 * do nothing without one. Login state comes from the injected DatabaseRepository and decides many
 * branches. The clipboard helper lives in the companion object so it can be called without a
 * handler instance.
 */
package app.navigation2

import analytics.payback.NavItem
import app.status.ClickTracker
import app.base.ui.ActivityHost
import app.base2.BaseActivity
import app.base2.NavigationAction
import app.bundle.BundleWriter
import app.data.DatabaseRepository
import app.dialog.PopupImageDialogFragment
import app.filter.ProductFilter
import app.main.tracking.GnbMenu
import app.navigation.BannerEvent
import app.navigation.CategoryEvent
import app.navigation.DialogEvent
import app.navigation.PbNavigationEvent
import network.NetworkUtils
import app.proto.RequestHolder
import app.ui.LinkTypes
import app.ui.LinkTypes.Type.*
import app.util.showActivitySnackbar
import android.app.Application
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.widget.Toast
import com.brandicorp.brandi3.R
import kr.co.quavorix.brandi_app.RootApplication
import kr.co.quavorix.brandi_app.app.page.MainViewModel
import kr.co.quavorix.brandi_app.app.page.NoScreenRequestActivity
import kr.co.quavorix.brandi_app.app.page.PageEvent
import kr.co.quavorix.brandi_app.app.page.login_act.LoginActivity
import kr.co.quavorix.brandi_app.app.page.main_my_page_frag.InvitationFragment
import kr.co.quavorix.brandi_app.app.page.product_epoxy_frag.ProductFragment2
import kr.co.quavorix.brandi_app.app.page.review_frag.my_review_list.MyReviewListFragment
import kr.co.quavorix.brandi_app.app.page.store_detail_frag.StoreDetailFragment
import kr.co.quavorix.brandi_app.app.page.web_act.WebActivity
import org.koin.core.component.get
import org.koin.core.component.inject
import java.net.URLEncoder

/**
 * Global handler for BannerEvent objects; the base class takes the application, and dependencies
 * are pulled lazily from Koin rather than passed in.
 */
class LinkActionHandler(application: RootApplication) : AbsGlobalEventHandler<Any>(application) {

    /**
     * Lazily injected repository used for three things: the guest check
     * (filterDataSource.isGuest), category lookups (cacheStore) and stored preferences
     * (appPreferences).
     */
    val session: DatabaseRepository by inject()
    /**
     * Supplies the Application used for string resources and the clipboard service, so copy
     * actions still work when the activity argument is null.
     */
    private val appContext: ActivityHost by inject()

    /**
     * The activity is nullable, so every branch either checks it or calls through it with ?. and
     * then does nothing when it is absent; callers must pass a BannerEvent.
     */
    override fun handleEvent(
        activity: BaseActivity<*>?,
        event: Any
    ) {
        // The unchecked cast throws ClassCastException for any event that is not a BannerEvent.
        // Only GoToBannerLinkEvent does any work; the impression variants are matched and ignored.
        when (val event = event as BannerEvent) {
            is BannerEvent.GoToBannerLinkEvent -> {
                // The tracker may be null when there is no activity or page tracker; branches that
                // need it, such as SEARCH_KEYWORD, then do nothing.
                val tracker = pageTrackerOf(activity)

                val linkType = event.linkType
                val link = event.link
                val containerType = event.type
                // The index becomes a string, or stays null, because the referral and invitation
                // actions below take it as text.
                val bannerIndex = event.index?.toString()
                val eventId = event.eventId

                // True only when the click came from the plan event detail page. Guest branches
                // use it to leave currentTracker out of the sign-in popup, so no return
                // destination is attached.
                val fromPlanEvent = tracker?.breadcrumb == NavItem.PlanEventDetail.breadcrumb

                // Link types with no branch fall through to the empty else and are dropped without
                // error.
                when (LinkTypes.fromValue(linkType)) {
                    WEBVIEW -> {
                        // Both link and activity must be non-null before the !! casts below; the
                        // array check is just a null test on two values at once.
                        if (!arrayOf<Any?>(link, activity).contains(null)) {
                            val url: String = link!!
                            val hostActivity: BaseActivity<*> = activity!!
                            hostActivity.startActivity(
                                WebActivity.createIntent(
                                    hostActivity,
                                    url,
                                    "웹페이지 보기"
                                )
                            )
                        }
                    }

                    // Opens the link in whatever app handles ACTION_VIEW, after re-encoding its
                    // query string.
                    EXTERNAL_LINK -> {
                        if (!arrayOf<Any?>(link, activity).contains(null)) {
                            var url: String = link!!
                            val hostActivity: BaseActivity<*> = activity!!
                            val intent = Intent(Intent.ACTION_VIEW)
                            if (url.contains("?")) {
                                // Encode query values, leaving values that are URLs themselves untouched
                                val params = ArrayList<String>()
                                val baseUrl = url.split("?").first() + "?"
                                for (param in url.replace(baseUrl, "").split("&")) {
                                    if (param.contains("=")) {
                                        val key = param.split("=").first()
                                        // The value is the param with its "key=" text removed, so
                                        // "x=1 2" yields the value "1 2".
                                        val value = param.replace("$key=", "")
                                        if (value.contains("://")) {
                                            params.add(param)
                                            continue
                                        }
                                        // URLEncoder uses form encoding, so the "1 2" in the
                                        // example becomes "1+2".
                                        params.add(key + "=" + URLEncoder.encode(value, "UTF-8"))
                                        continue
                                    }
                                    // Params without "=", such as "flag", are copied through
                                    // unchanged.
                                    params.add(param)
                                }
                                var query = ""
                                // Joins the params with "&" between them and none after the last,
                                // the same result as joinToString("&").
                                params.forEachIndexed { index, param ->
                                    var part = param
                                    if (index != params.size - 1) {
                                        part = part + "&"
                                    }
                                    query = query + part
                                }
                                url = baseUrl + query
                            }
                            intent.data = Uri.parse(url)
                            hostActivity.startActivity(intent)
                        }
                    }

                    // Tab switches go through the page view model; the second argument is the
                    // position inside the HOME menu, here 0.
                    HOME -> {
                        activity?.pageViewModel?.sendPageEvent(
                            PageEvent.SelectTabEventAtPositionEvent(
                                GnbMenu.HOME,
                                0
                            )
                        )
                    }

                    // Opens a product page built for referral tracking. The container type is
                    // turned into a display label that is sent with the tracker and banner index.
                    CUSTOM_WEBVIEW -> {
                        if (!link.isNullOrEmpty()) {
                            // A null container type gives a null label, and any type not listed
                            // gives the default main-banner label. BANNER1 and BANNER2 share the
                            // same label.
                            val bannerContainerType = when (containerType) {
                                null -> null
                                ClickTracker.BANNER2 -> "띠배너"
                                ClickTracker.BANNER1 -> "띠배너"
                                ClickTracker.BANNER2_1W -> "띠배너1"
                                ClickTracker.BANNER1_1W -> "서브배너1"
                                ClickTracker.BANNER1_2W -> "서브배너2"
                                ClickTracker.CONTENT_BANNER1 -> "컨텐츠 배너(2형)"
                                ClickTracker.CONTENT_BANNER2 -> "컨텐츠 배너(3형)"
                                ClickTracker.BANNER4_1W -> "중간배너(4형)"
                                ClickTracker.BANNER3_2W -> "상품형배너"
                                ClickTracker.QUICK_MENU1 -> "기획전 4분할 배너"
                                ClickTracker.QUICK_MENU2 -> "재추천 중간 배너"
                                else -> "메인배너"
                            }
                            activity?.onEvent(
                                ProductFragment2.forReferral(
                                    link,
                                    tracker,
                                    bannerContainerType,
                                    bannerIndex
                                )
                            )
                        }
                    }

                    // Treats the link as a store identifier and opens the store detail screen,
                    // carrying the tracker inside the request holder.
                    SHOP -> {
                        if (link != null) {
                            val storeArgs = RequestHolder(link)
                            storeArgs.config = tracker
                            activity?.onEvent(StoreDetailFragment.buildStoreDetailAction(storeArgs))
                        }
                    }

                    // Members get the link copied; guests get a toast and a sign-in popup, as
                    // decided by copyTextToClipboard.
                    COPY_MEMBER -> {
                        val scene = appContext.application.getString(R.string.clipboard_copy)

                        // A null link becomes an empty string, so the clipboard always receives a
                        // value.
                        copyTextToClipboard(
                            "회원 복사 내용",
                            link ?: "",
                            scene,
                            session.filterDataSource.isGuest(),
                            activity,
                            appContext.application,
                            fromPlanEvent
                        )
                    }

                    // isGuest is fixed to false here, so this variant copies the text even for
                    // users who are not logged in.
                    COPY_NON_MEMBER -> {
                        val scene = appContext.application.getString(R.string.clipboard_copy)

                        copyTextToClipboard(
                            "비회원 복사 내용",
                            link ?: "",
                            scene,
                            false,
                            activity,
                            appContext.application,
                            fromPlanEvent
                        )
                    }

                    // Looks up a category by numeric link and asks the category handler from Koin
                    // to open its product list; an empty link or a failed lookup does nothing.
                    CATEGORY -> {
                        if (!link.isNullOrEmpty()) {
                            // A non-numeric link becomes a null id for the lookup.
                            val category =
                                session.cacheStore.getCategoryById(link.toIntOrNull())
                            if (category != null) {
                                val filter =
                                    ProductFilter.of(ProductFilter.DeliveryOption.CATEGORY, category)
                                val categoryEvent: CategoryEvent =
                                    CategoryEvent.GoToCategoryListEvent(filter, category)
                                get<CategoryNavHandler>().sendGlobalEvent(categoryEvent)
                            }
                        }
                    }

                    // Like CATEGORY, but it opens the overseas category list.
                    CATEGORY_OS -> {
                        if (!link.isNullOrEmpty()) {
                            val categoryRepository = session.cacheStore
                            // A non-numeric link falls back to a fixed category id rather than a
                            // null id.
                            val category =
                                categoryRepository.getCategoryById(link.toIntOrNull() ?: 2231)
                            if (category != null) {
                                val filter =
                                    ProductFilter.of(ProductFilter.DeliveryOption.CATEGORY, category)
                                val categoryEvent: CategoryEvent =
                                    CategoryEvent.GoToOverseaCategoryListEvent(filter, category)
                                get<CategoryNavHandler>().sendGlobalEvent(categoryEvent)
                            }
                        }
                    }

                    // Same tab and position as SHOPPING_VIEW: HOME position 5 with no filter.
                    HOME_STORE -> {
                        activity?.pageViewModel?.sendPageEvent(
                            PageEvent.SelectTabEventAtPositionEvent(
                                GnbMenu.HOME,
                                5
                            )
                        )
                    }

                    // Opens the tag product list by name only; tagId is put explicitly as null so
                    // the bundle holds the key.
                    PRODUCT_TAG -> {
                        if (link != null && activity != null) {
                            val args = BundleWriter()
                            args.bundle.putString("tagId", null)
                            args.bundle.putString("tagName", link)
                            activity.getNavController()?.navigate(R.id.action_global_productTagListFragment, args.bundle, null)
                        }
                    }

                    // All these link types open the same event page, with the link passed as
                    // EVENT_ID.
                    EVENT_PLAN,
                    EVENT_PLAN_CLEAR_MODE,
                    EVENT_DETAIL_PLAN,
                    EVENT_DETAIL,
                    EVENT_LIST,
                    FAST_EVENT_PLAN,
                    PLAN_NON_MEMBERSHIP_IN_BELT,
                    SHARE_EVENT,
                    NOTICE,
                    NOTICE_TICKET,
                    BOOST_UP -> {
                        if (link != null && activity != null) {
                            val args = BundleWriter()
                            args.bundle.putString("EVENT_ID", link)
                            activity.getNavController()?.navigate(R.id.action_global_eventPageFragment, args.bundle, null)
                        }
                    }

                    // Same page event as HOME_STORE.
                    SHOPPING_VIEW -> {
                        activity?.pageViewModel?.sendPageEvent(
                            PageEvent.SelectTabEventAtPositionEvent(
                                GnbMenu.HOME,
                                5
                            )
                        )
                    }

                    // Selects the MY_PAGE tab without giving a position.
                    MY_PAGE -> {
                        activity?.pageViewModel?.sendPageEvent(
                            PageEvent.SelectTabEvent(
                                GnbMenu.MY_PAGE,
                            )
                        )
                    }

                    // Points list for members; guests get a sign-in popup. This guest pattern
                    // repeats for COUPON, INVITE_POPUP, MY_CONFIG, MY_REVIEW and MY_PROFILE, each
                    // with its own NavItem.
                    POINT -> {
                        if (session.filterDataSource.isGuest()) {
                            // From a plan event page, the popup is shown without a currentTracker;
                            // anywhere else, NavItem.Points is passed.
                            if (fromPlanEvent) {
                                activity?.pageViewModel?.showPopup(
                                    popupType = MainViewModel.PopupType.SIGN_IN_POPUP,
                                    scene = "링크 타입 클릭"
                                )
                            } else {
                                activity?.pageViewModel?.showPopup(
                                    popupType = MainViewModel.PopupType.SIGN_IN_POPUP,
                                    currentTracker = NavItem.Points,
                                    scene = "링크 타입 클릭"
                                )
                            }
                        } else {
                            // Navigates with no arguments, options or extras.
                            activity?.getNavController()
                                ?.navigate(
                                    R.id.action_global_pointListFragment, null, null, null
                                )
                        }
                    }

                    // Same guest and member split as POINT, with the member side opening the
                    // coupon list.
                    COUPON -> {
                        if (session.filterDataSource.isGuest()) {
                            if (fromPlanEvent) {
                                activity?.pageViewModel?.showPopup(
                                    popupType = MainViewModel.PopupType.SIGN_IN_POPUP,
                                    scene = "링크 타입 클릭"
                                )
                            } else {
                                activity?.pageViewModel?.showPopup(
                                    popupType = MainViewModel.PopupType.SIGN_IN_POPUP,
                                    currentTracker = NavItem.CouponBox,
                                    scene = "링크 타입 클릭"
                                )
                            }
                        } else {
                            activity?.getNavController()
                                ?.navigate(
                                    R.id.action_global_couponListComposeFragment, null, null, null
                                )
                        }
                    }

                    // Same guest handling as POINT; members get an invitation action built from
                    // the tracker, container type and index.
                    INVITE_POPUP -> {
                        if (session.filterDataSource.isGuest()) {
                            if (fromPlanEvent) {
                                activity?.pageViewModel?.showPopup(
                                    popupType = MainViewModel.PopupType.SIGN_IN_POPUP,
                                    scene = "링크 타입 클릭"
                                )
                            } else {
                                activity?.pageViewModel?.showPopup(
                                    popupType = MainViewModel.PopupType.SIGN_IN_POPUP,
                                    currentTracker = NavItem.FriendInvite,
                                    scene = "링크 타입 클릭"
                                )
                            }
                        } else {
                            val invitationAction = InvitationFragment.navigationAction(
                                tracker,
                                containerType,
                                bannerIndex
                            )
                            activity?.onEvent(invitationAction)
                        }
                    }

                    // Unlike POINT, the guest popup here never depends on fromPlanEvent.
                    TICKET_USE -> {
                        if (session.filterDataSource.isGuest()) {
                            activity?.pageViewModel?.showPopup(
                                popupType = MainViewModel.PopupType.SIGN_IN_POPUP,
                                scene = "링크 타입 클릭"
                            )
                        } else {
                            // Hands the coupon id to the headless request activity, together with
                            // the COUPON request type and the referrer breadcrumb.
                            if (!arrayOf<Any?>(link, activity).contains(null)) {
                                val couponId: String = link!!
                                val hostActivity: BaseActivity<*> = activity!!
                                val intent = Intent(hostActivity, NoScreenRequestActivity::class.java)
                                intent.putExtra("couponID", couponId)
                                intent.putExtra("type", NoScreenRequestActivity.RequestType.COUPON)
                                intent.putExtra("referrer", tracker?.breadcrumb)
                                // The request code is what comes back to the host activity's
                                // onActivityResult, so it must match what that activity checks.
                                hostActivity.startActivityForResult(intent, 93)
                            }
                        }
                    }

                    // Members start the headless request activity in STORE mode with the seller
                    // id, tracker and event id; guests get the sign-in popup.
                    SELLER -> {
                        if (session.filterDataSource.isGuest()) {
                            activity?.pageViewModel?.showPopup(
                                popupType = MainViewModel.PopupType.SIGN_IN_POPUP,
                                scene = "링크 타입 클릭"
                            )
                        } else {
                            if (link != null && activity != null) {
                                val intent = Intent(activity, NoScreenRequestActivity::class.java)
                                intent.putExtra("sellerId", link)
                                intent.putExtra("type", NoScreenRequestActivity.RequestType.STORE)
                                // Passes the whole tracker object as an extra, while TICKET_USE
                                // passes only its breadcrumb.
                                intent.putExtra("trackerType", tracker)
                                intent.putExtra("eventId", eventId)
                                // Uses the same request code as DETECTED_POINT, so the result
                                // callback can only tell the two apart by their result data.
                                activity.startActivityForResult(intent, 1753)
                            }
                        }
                    }

                    // HOME position 1 with no filter; BEST10 uses the same position but adds a
                    // filter.
                    HOME_BEST -> {
                        activity?.pageViewModel?.sendPageEvent(
                            PageEvent.SelectTabEventAtPositionEvent(
                                GnbMenu.HOME,
                                1
                            )
                        )
                    }

                    // HOME position 2, with no filter.
                    HOME_TAB -> {
                        activity?.pageViewModel?.sendPageEvent(
                            PageEvent.SelectTabEventAtPositionEvent(
                                GnbMenu.HOME,
                                2
                            )
                        )
                    }

                    // Resolves the linked category to its root and filters the HOME position 5 tab
                    // by store delivery; without a category, it only switches tabs.
                    HOME_CATEGORY -> {
                        val category =
                            session.cacheStore.getCategoryById(
                                if (link != null) link.toIntOrNull() else null
                            )
                        // The filter stays null when the lookup gives no category, and
                        // SelectTabEventAtPositionEvent accepts a null filter.
                        val filter = if (category != null) {
                            val rootCategory =
                                session.cacheStore.resolveRootCategory(category)
                            ProductFilter.of(ProductFilter.DeliveryOption.STORE, rootCategory!!)
                        } else null

                        activity?.pageViewModel?.sendPageEvent(
                            PageEvent.SelectTabEventAtPositionEvent(
                                GnbMenu.HOME,
                                5,
                                filter
                            )
                        )
                    }

                    // Selects the TODAY menu at position 0, with no filter.
                    TODAY_ITEM -> {
                        //오늘상품 쇼핑화면
                        activity?.pageViewModel?.sendPageEvent(
                            PageEvent.SelectTabEventAtPositionEvent(
                                GnbMenu.TODAY,
                                0
                            )
                        )
                    }

                    // HOME position 3 with a HOME_BEST filter on the root of the linked category.
                    BEST50_1, BEST50_2 -> {
                        //홈 인기상품 쇼핑화면
                        val filter = ProductFilter.of(
                            ProductFilter.DeliveryOption.HOME_BEST,
                            category = run {
                                val category =
                                    session.cacheStore.getCategoryById(link?.toIntOrNull())
                                // When the link is missing, non-numeric or unknown, the cache's
                                // overall root category is used instead, so the filter always gets
                                // a category.
                                category?.let {
                                    session.cacheStore
                                        .resolveRootCategory(it)
                                }
                                    ?: session.cacheStore.getRootCategory()!!
                            }
                        )
                        activity?.pageViewModel?.sendPageEvent(
                            PageEvent.SelectTabEventAtPositionEvent(
                                GnbMenu.HOME,
                                3,
                                filter
                            )
                        )
                    }

                    // Builds the same HOME_BEST filter as BEST50 but sends it to HOME position 1.
                    BEST10_1, BEST10_2 -> {
                        //홈 인기상품 쇼핑화면
                        val filter = ProductFilter.of(
                            ProductFilter.DeliveryOption.HOME_BEST,
                            category = run {
                                val category =
                                    session.cacheStore.getCategoryById(link?.toIntOrNull())
                                category?.let {
                                    session.cacheStore
                                        .resolveRootCategory(it)
                                }
                                    ?: session.cacheStore.getRootCategory()!!
                            }
                        )
                        activity?.pageViewModel?.sendPageEvent(
                            PageEvent.SelectTabEventAtPositionEvent(
                                GnbMenu.HOME,
                                1,
                                filter
                            )
                        )
                    }

                    // Same category resolution as BEST50, with a HOME_NEW filter sent to HOME
                    // position 4.
                    NEW_ITEM1, NEW_ITEM2 -> {
                        //홈 신상품 쇼핑화면
                        val filter = ProductFilter.of(
                            ProductFilter.DeliveryOption.HOME_NEW,
                            category = run {
                                val category =
                                    session.cacheStore.getCategoryById(link?.toIntOrNull())
                                category?.let {
                                    session.cacheStore
                                        .resolveRootCategory(it)
                                }
                                    ?: session.cacheStore.getRootCategory()!!
                            }
                        )
                        activity?.pageViewModel?.sendPageEvent(
                            PageEvent.SelectTabEventAtPositionEvent(
                                GnbMenu.HOME,
                                4,
                                filter
                            )
                        )
                    }

                    // Settings list for members; guests get the sign-in popup, tagged
                    // NavItem.Settings unless they came from a plan event.
                    MY_CONFIG -> {
                        if (session.filterDataSource.isGuest()) {
                            if (fromPlanEvent) {
                                activity?.pageViewModel?.showPopup(
                                    popupType = MainViewModel.PopupType.SIGN_IN_POPUP,
                                    scene = "링크 타입 클릭"
                                )
                            } else {
                                activity?.pageViewModel?.showPopup(
                                    popupType = MainViewModel.PopupType.SIGN_IN_POPUP,
                                    currentTracker = NavItem.Settings,
                                    scene = "링크 타입 클릭"
                                )
                            }
                        } else {
                            activity?.getNavController()
                                ?.navigate(
                                    R.id.action_global_configListFragment, null, null, null
                                )
                        }
                    }

                    // Same guest handling as MY_CONFIG with NavItem.ReviewRoot; members open their
                    // review list.
                    MY_REVIEW -> {
                        if (session.filterDataSource.isGuest()) {
                            if (fromPlanEvent) {
                                activity?.pageViewModel?.showPopup(
                                    popupType = MainViewModel.PopupType.SIGN_IN_POPUP,
                                    scene = "링크 타입 클릭"
                                )
                            } else {
                                activity?.pageViewModel?.showPopup(
                                    popupType = MainViewModel.PopupType.SIGN_IN_POPUP,
                                    currentTracker = NavItem.ReviewRoot,
                                    scene = "링크 타입 클릭"
                                )
                            }
                        } else {
                            // The argument 0 is passed as the list's starting value.
                            activity?.onEvent(MyReviewListFragment.myReviewListAction(0))
                        }
                    }

                    // Opens the system app-details settings page for this app's package.
                    OPEN_SETTING -> {
                        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                            // The package URI uses the activity's package name; with no activity,
                            // startActivity below is never called.
                            data = Uri.parse("package:${activity?.packageName}")
                        }
                        activity?.startActivity(intent)
                    }

                    // Profile edit for members; guests get the sign-in popup, tagged
                    // NavItem.ProfileEdit unless they came from a plan event.
                    MY_PROFILE -> {
                        if (session.filterDataSource.isGuest()) {
                            if (fromPlanEvent) {
                                activity?.pageViewModel?.showPopup(
                                    popupType = MainViewModel.PopupType.SIGN_IN_POPUP,
                                    scene = "링크 타입 클릭"
                                )
                            } else {
                                activity?.pageViewModel?.showPopup(
                                    popupType = MainViewModel.PopupType.SIGN_IN_POPUP,
                                    currentTracker = NavItem.ProfileEdit,
                                    scene = "링크 타입 클릭"
                                )
                            }
                        } else {
                            activity?.getNavController()
                                ?.navigate(
                                    R.id.action_global_profileEditFragment, null, null, null
                                )
                        }
                    }

                    // Opens search with the shared default navigation options and no arguments.
                    SEARCH -> {
                        activity?.getNavController()
                            ?.navigate(
                                R.id.action_global_searchFragment,
                                null,
                                NavigationAction.defaultOptions,
                                null
                            )
                    }

                    // Shows the stored delay-compensation image as a popup only when the stored
                    // value has a non-empty image URL.
                    TODAY_DELIVERY_POPUP -> {
                        val todayDeliveryBean = session.appPreferences.todayDelivery
                        val popupImg = todayDeliveryBean?.today_delivery_delay_compensation_popup_img
                        if (!popupImg.isNullOrEmpty() && activity != null) {
                            // The dialog needs a current fragment to host it, and the close
                            // callback does nothing.
                            activity.currentFragment()?.let { dialogHost ->
                                PopupImageDialogFragment.PopupImageDialogLauncher.show(
                                    dialogHost,
                                    PopupImageDialogFragment.PopupImageDataModel(popupImg)
                                ) { _, _ -> }
                            }
                        }
                    }

                    // Needs both tracker and link; if either is missing, nothing opens.
                    SEARCH_KEYWORD -> {
                        if (!arrayOf<Any?>(tracker, link).contains(null)) {
                            val lastTracker: NavItem = tracker!!
                            val query: String = link!!
                            // Search opens first and the result screen is pushed on top of it, so
                            // going back from the results lands on search.
                            if (activity != null) {
                                activity.getNavController()?.navigate(
                                    R.id.action_global_searchFragment,
                                    null,
                                    NavigationAction.defaultOptions
                                )
                            }
                            // The query, the last tracker and a null input method are passed as
                            // arguments to the result screen.
                            if (activity != null) {
                                val args = BundleWriter()
                                args.bundle.putString("query", query)
                                args.putParcelable("lastTrackerType", lastTracker)
                                args.bundle.putString("inputMethod", null)
                                activity.getNavController()?.navigate(
                                    R.id.action_global_searchResultFragment,
                                    args.bundle,
                                    NavigationAction.defaultOptions
                                )
                            }
                        }
                    }

                    // Only for guests: members get a snackbar, and guests get LoginActivity with
                    // an empty bundle and the link-click scene.
                    LOGIN -> {
                        if (!session.filterDataSource.isGuest()) {
                            activity?.showActivitySnackbar("비회원 대상 이벤트입니다.")
                        } else if (!arrayOf<Any?>(activity).contains(null)) {
                            val hostActivity: BaseActivity<*> = activity!!
                            hostActivity.startActivity(
                                LoginActivity.createIntent(
                                    hostActivity,
                                    Bundle(),
                                    null,
                                    "링크 타입 클릭"
                                )
                            )
                        }
                    }

                    // Members who are online get a WebActivity of type FAST_PAY_SETTING on a fixed
                    // settings URL. Offline members get an error snackbar, and guests get the
                    // sign-up popup, not sign-in.
                    SHOW_FAST_PAY_SETTING -> {
                        if (!session.filterDataSource.isGuest()) {
                            // Connectivity is checked before the web view opens, so an offline
                            // member never sees a blank page.
                            if (NetworkUtils.isNetworkAvailable()) {
                                if (activity != null) {
                                    activity.startActivity(
                                        WebActivity.createIntent(
                                            activity,
                                            "https://api.shop.example/v1/bpay/payments/setting?device_type=AOS",
                                            "",
                                            WebActivity.Type.FAST_PAY_SETTING,
                                            null
                                        )
                                    )
                                }
                            } else {
                                activity?.showActivitySnackbar("일시적 오류가 발생했습니다.\n잠시후 다시 시도해 주세요.")
                            }
                        } else {
                            activity?.pageViewModel?.showPopup(
                                popupType = MainViewModel.PopupType.SIGN_UP_POPUP,
                                scene = "링크 타입 클릭"
                            )
                        }
                    }

                    // Guests get the sign-up popup; members get the coupon list with its bottom
                    // sheet already open.
                    SHOW_COUPON_AUTO_APPLY -> {
                        if (session.filterDataSource.isGuest()) {
                            activity?.pageViewModel?.showPopup(
                                popupType = MainViewModel.PopupType.SIGN_UP_POPUP,
                                scene = "링크 타입 클릭"
                            )
                            // The return leaves handleEvent at once; it is safe because nothing
                            // runs after the when.
                            return
                        }

                        if (activity != null) {
                            val args = BundleWriter()
                            args.bundle.putBoolean("isBottomSheetOpen", true)
                            activity.getNavController()?.navigate(R.id.action_global_couponListComposeFragment, args.bundle, null)
                        }
                    }

                    // Members with a non-blank point code start the headless request activity in
                    // POINT mode; guests get the sign-up popup.
                    DETECTED_POINT -> {
                        if (session.filterDataSource.isGuest()) {
                            activity?.pageViewModel?.showPopup(
                                popupType = MainViewModel.PopupType.SIGN_UP_POPUP,
                                scene = "링크 타입 클릭"
                            )
                        } else {
                            if (link != null && !link.isBlank() && activity != null) {
                                val intent = Intent(activity, NoScreenRequestActivity::class.java)
                                intent.putExtra("pointCode", link)
                                intent.putExtra("type", NoScreenRequestActivity.RequestType.POINT)
                                activity.startActivityForResult(intent, 1753)
                            }
                        }
                    }

                    // Opens a TODAY-tab category from the TODAY category cache; an empty link or a
                    // failed lookup does nothing.
                    STORE_CATEGORY_LIST -> {
                        if (!link.isNullOrEmpty()) {
                            val category =
                                session.cacheStore.getTodayCategoryById(link.toIntOrNull())
                            if (category != null) {
                                val depth = category.depth
                                val categoryId = category.categoryId
                                // The TODAY root category selects TODAY position 0 with no filter.
                                // The !! assumes the TODAY root is cached.
                                if (categoryId == session.cacheStore.getTodayRootCategory()!!.categoryId) {
                                    activity?.pageViewModel?.sendPageEvent(
                                        PageEvent.SelectTabEventAtPositionEvent(
                                            GnbMenu.TODAY,
                                            0
                                        )
                                    )
                                } else {
                                    // Depth 2 is its own tab parent and depth 3 uses its parent.
                                    // Any other depth gives null, and then no event is sent.
                                    val parentCategoryId = when (depth) {
                                        2 -> categoryId
                                        3 -> category.parentId
                                        else -> null
                                    }
                                    val filter =
                                        ProductFilter.of(ProductFilter.DeliveryOption.TODAY, category)
                                    // Example: TODAY categories [10, 20] and a depth-3 category
                                    // whose parent is 20. indexOfFirst gives 1, so the position is
                                    // 2. An unlisted parent gives -1 + 1 = 0.
                                    if (parentCategoryId != null) {
                                        // Tab position is one past the parent's index, or 0 when it is not listed
                                        val selectedPosition =
                                            session.cacheStore.getTodayCategories().indexOfFirst {
                                                it.categoryId == parentCategoryId
                                            } + 1
                                        activity?.pageViewModel?.sendPageEvent(
                                            PageEvent.SelectTabEventAtPositionEvent(
                                                GnbMenu.TODAY,
                                                selectedPosition,
                                                filter
                                            )
                                        )
                                    }
                                }
                            }
                        }
                    }

                    // Opens the attendance screen without arguments.
                    ATTENDANCE -> {
                        if (activity != null) {
                            activity.getNavController()?.navigate(R.id.action_global_attendanceFragment, null, null)
                        }
                    }

                    // Guests get the sign-in popup. Members get attendance first and then weather
                    // location edit on top, so going back returns to attendance.
                    WEATHER -> {
                        if (session.filterDataSource.isGuest()) {
                            activity?.pageViewModel?.showPopup(
                                popupType = MainViewModel.PopupType.SIGN_IN_POPUP,
                                scene = "링크 타입 클릭"
                            )
                        } else {
                            if (activity != null) {
                                activity.getNavController()?.navigate(R.id.action_global_attendanceFragment, null, null)
                            }
                            if (activity != null) {
                                activity.getNavController()?.navigate(
                                    R.id.action_global_weatherLocationEditFragment,
                                    null,
                                    null
                                )
                            }
                        }
                    }

                    // The dialog event goes out on its own, but only while an activity with a page
                    // view model exists to show it.
                    EX_LINKAGE_WEEK_EVENT -> {
                        if (activity != null && activity.pageViewModel != null) {
                            DialogEvent.WeekEventDialog.dispatch()
                        }
                    }

                    // Same guard as the week event dialog, this time for the fast pay dialog.
                    SHOW_EX_LINKAGE_FAST_PAY_DIALOG -> {
                        if (activity != null && activity.pageViewModel != null) {
                            DialogEvent.FastPayDialog.dispatch()
                        }
                    }

                    // The PB navigation events are dispatched without the activity, so they run
                    // even when it is null.
                    GNB_PBBACK -> {
                        PbNavigationEvent.PbBackEvent.navigate()
                    }

                    // Needs a non-blank link, which is used as the coupon detail id.
                    GNB_PBCOUPONDETAIL -> {
                        if (link != null && !link.isBlank()) {
                            PbNavigationEvent.PbCouponDetailEvent(link).navigate()
                        }
                    }

                    GNB_PBHOME -> {
                        PbNavigationEvent.PbHomeEvent.navigate()
                    }

                    // Needs a non-blank link, which is passed to the splash event.
                    GNB_PBSPLASH -> {
                        if (link != null && !link.isBlank()) {
                            PbNavigationEvent.PbSplashEvent(link).navigate()
                        }
                    }

                    else -> {}
                }
            }

            is BannerEvent.SendImpressionBannerEvent -> {}

            is BannerEvent.SendImpressionEventBannerEvent -> {}

            is BannerEvent.SendImpressionQuickMenuEvent -> {}

            is BannerEvent.SendImpressionMoveMorePageEvent -> {}
        }
    }

    companion object {
        /**
         * Copies text for members, and asks guests to sign in instead. The message is only the
         * snackbar text and never goes to the clipboard. isPlanEvent decides whether the sign-in
         * popup carries NavItem.HomeRoot.
         */
        fun copyTextToClipboard(
            label: String,
            text: String,
            message: String,
            isGuest: Boolean,
            activity: BaseActivity<*>?,
            application: Application,
            isPlanEvent: Boolean
        ) {
            if (isGuest.not()) {
                // From Android 13 the system shows its own copy confirmation, so the snackbar only
                // appears on S and below.
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S && activity != null) { // 안드로이드 S 이하 버전은 스낵바 표시
                    activity.showActivitySnackbar(message)
                }
                // The clipboard comes from the Application, so the copy still works when activity
                // is null and only the snackbar is lost.
                val clipboard =
                    application.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val clip = ClipData.newPlainText(label, text)
                clipboard.setPrimaryClip(clip)
            } else {
                // For guests, a toast with the sign-up text shows first, then the sign-in popup;
                // both are skipped when activity is null.
                if (activity != null) {
                    Toast.makeText(
                        activity,
                        application.getString(R.string.signup_text),
                        Toast.LENGTH_SHORT
                    ).show()
                }

                // Same plan-event rule as the link branches: from a plan event page the popup
                // carries no currentTracker.
                if (isPlanEvent) {
                    activity?.pageViewModel?.showPopup(
                        popupType = MainViewModel.PopupType.SIGN_IN_POPUP,
                        scene = "링크 타입 클릭"
                    )
                } else {
                    activity?.pageViewModel?.showPopup(
                        popupType = MainViewModel.PopupType.SIGN_IN_POPUP,
                        currentTracker = NavItem.HomeRoot,
                        scene = "링크 타입 클릭"
                    )
                }
            }
        }
    }
}
