/*
 * Runs the app's main screen: a bottom bar of five tabs, each backed by its own nav host fragment,
 * plus the routing of everything that should land on or above those tabs. After login, onCreate
 * reads the intent's landing type and either selects a tab through the page view model or pushes a
 * screen on the current tab. It also collects three event flows for the life of the activity,
 * checks for in-app updates and replays a stored deep link each time the activity starts. The tab
 * state lives in currentTab, which setupBottomNavigation fills and shares with the tab listeners.
 * getNavController and currentFragment return null until it is set, so tab navigation needs setup
 * to have run first: in onCreate on a fresh start, or in onRestoreInstanceState after recreation.
 */
package kr.co.quavorix.brandi_app.app.page

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.content.IntentFilter
import android.os.Bundle
import android.os.Parcelable
import android.text.Html
import android.util.SparseArray
import android.view.View
import android.view.animation.AnimationUtils
import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.bundle.BundleWriter
import app.base2.BaseActivity
import app.base2.BaseFragment
import app.base2.NavigationAction
import com.brandicorp.brandi3.R
import kr.co.quavorix.brandi_app.databinding.ActivityMainBinding
import toast.Toasts
import app.navigation.DialogEvent
import app.filter.ProductFilter
import brandi.response.CategoryData
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import app.main.tracking.GnbMenu
import app.tabs.SwitchTab
import app.tabs.TabViewModel
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kr.co.quavorix.brandi_app.RootApplication
import app.data.CashReceiptData
import kr.co.quavorix.brandi_app.app.page.config_frag.config.TrackingEvent
import kr.co.quavorix.brandi_app.app.page.config_frag.config.ConfigViewModel
import kr.co.quavorix.brandi_app.app.page.delivery_frag.DeliveryListFragment
import kr.co.quavorix.brandi_app.app.page.main_my_page_frag.InvitationFragment
import kr.co.quavorix.brandi_app.app.page.product_epoxy_frag.ProductViewModel
import kr.co.quavorix.brandi_app.app.page.product_epoxy_frag.ProductFragment2
import kr.co.quavorix.brandi_app.app.page.review_frag.my_review_list.MyReviewListFragment
import kr.co.quavorix.brandi_app.app.view.CustomBottomNavigationView
import app.compose.EventHandler
import logging.AppLogger
import app.text.AppLoginManager
import main.AppUpdateInfoListener
import app.main.tracking.UpdateResultListener
import app.eventweb.TwoButtonDialog
import app.main.tracking.ConfigResultReceiver
import main.MessageActionListener
import app.main.tracking.AlarmType as PushEventType
import app.main.tracking.PushChannel as PushType
import navigation.TabBackStackListener
import navigation.TabNavHostFragment
import navigation.TabReselectedListener
import navigation.TabSelectedListener
import navigation.obtainNavHostFragment
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.dialog.PushAgreeBottomSheet
import app.ui.fragment.uniqueTag
import tracker.TrackerType
import app.ui.result.observeResult
import app.util.showActivitySnackbar
import app.util.showOneButtonSnackbar
import app.ui.AppLinkHandler
import app.ui.ScreenMetrics.dpToPx

/**
 * Host activity for the tab bar. Screen-level navigation is delegated to the nav controller of
 * whichever tab is current.
 */
class MainActivity : BaseActivity<ActivityMainBinding>(ActivityMainBinding::inflate) {

    /**
     * Required launch extra read in onCreate; its landingType chooses the first screen, and
     * reading it before that assignment throws.
     */
    private lateinit var appLoginManager: AppLoginManager
    private lateinit var container: FragmentContainerView
    lateinit var bottomNavigationView: CustomBottomNavigationView
    /**
     * Stays null until onCreate, so registerTokenCallback and SessionCallback do nothing before
     * then.
     */
    private var appUpdateManager: AppUpdateManager? = null
    /**
     * Holds the running deep-link collector so deepLink can cancel it first; this keeps at most
     * one repeatOnLifecycle loop alive even when the broadcast arrives many times.
     */
    private var deepLinkJob: Job? = null
    val configViewModel: ConfigViewModel by viewModel()
    private val deepLinkReceiver = DeepLinkReceiver()
    /**
     * Request code matched in onActivityResult to react to a failed or cancelled login.
     */
    val loginRequestCode = 41

    /**
     * Null until setupBottomNavigation runs. Its value is the attached tab's nav host, and the
     * select and back-stack listeners are handed the same LiveData to keep it current.
     */
    var currentTab: MutableLiveData<TabNavHostFragment>? = null

    /**
     * With no tab yet this returns null, and callers that use getNavController()?. then drop the
     * navigation silently.
     */
    override fun getNavController(): NavController? {
        return if(currentTab?.value != null) NavHostFragment.findNavController(currentTab!!.value!!) else null
    }

    /**
     * The 56dp bottom padding, converted to pixels, keeps the container's content clear of the bar
     * while the bar is shown; hiding the bar gives that space back.
     */
    override fun onGnbVisibleChanged(isGnbVisible: Boolean) {
        bottomNavigationView.visibility = if(isGnbVisible) View.VISIBLE else View.GONE
        if(isGnbVisible) {
            container.setPadding(0,0,0, dpToPx(56f))
        } else {
            container.setPadding(0,0,0,0)
        }
    }

    /**
     * Takes the primary navigation fragment of the current tab's child fragment manager. A missing
     * one, or one that is not a BaseFragment, yields null, and so does having no tab.
     */
    override fun currentFragment(): BaseFragment<*, *>? {
        return currentTab?.value?.let {
            if(it.childFragmentManager.primaryNavigationFragment is BaseFragment<*,*>?) it.childFragmentManager.primaryNavigationFragment as BaseFragment<*,*>? else null
        }
    }

    /**
     * Assigning selectedItemId switches the tab through the item-selected listener installed in
     * setupBottomNavigation. The coroutine then runs the optional stack clear and the inner-tab
     * choice in order. For example, position 2 with isClearStack true waits 100 ms, calls
     * navigateToRoot, waits 100 ms more and posts SwitchTab(2, …), about 200 ms in all.
     */
    fun selectGNBTabAtPosition(position: Int, productFilter: ProductFilter?, menu: TrackerType?, gnbTab: GnbMenu, isClearStack: Boolean) {
        bottomNavigationView.selectedItemId = gnbTab.value
        lifecycleScope.launch {
            if(isClearStack) {
                // The wait lets the tab switch take effect, so navigateToRoot acts on the newly
                // selected tab and not on the old one.
                kotlinx.coroutines.delay(100)
                navigateToRoot()
            }
            // Negative positions mean "switch the tab only"; SelectGnbTab and NavEvent.SelectTab
            // both pass -1.
            if(position <= -1) {
                return@launch
            }
            // After this wait, the current fragment's view model must be a TabViewModel or
            // null. A null fragment or view model skips the selection.
            kotlinx.coroutines.delay(100)

            (currentFragment()?.viewModel as TabViewModel?)?.postTab(SwitchTab(position, productFilter, menu))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        container = binding.container
        bottomNavigationView = binding.bottomNavigationView
        // A null tint list keeps the menu icons in their own drawable colors instead of having the
        // bar tint them.
        bottomNavigationView.itemIconTintList = null

        // The shared update manager is created once and reused.
        val applicationContext: Context? = applicationContext
        // The local is typed nullable, so the activity itself is the fallback context.
        appUpdateManager = AppUpdateManagerFactory.create(applicationContext ?: this)
        // The same installStateListener instance is removed in onDestroy. Registering a different
        // instance here would leave this one attached.
        appUpdateManager?.registerListener(installStateListener)

        // Asks for update info once at creation; the observer below asks again each time
        // updateCheckEvent emits true.
        registerTokenCallback()

        pageViewModel.updateCheckEvent.observe(this) { if(it) registerTokenCallback() }

        // On recreation the tabs are set up in onRestoreInstanceState instead, so setup runs once
        // whichever path creates the activity.
        if(savedInstanceState == null) {
            setupBottomNavigation()
        }

        // The double bang and the cast throw if the extra is missing or is not an AppLoginManager,
        // so every launch of this activity must supply it.
        appLoginManager = intent.getParcelableExtra<Parcelable>("appLoginManager")!! as AppLoginManager


        // Collectors in lifecycleScope run from creation until destruction, not only while
        // started, so events that arrive in the background are still handled.
        lifecycleScope.launch {
            configViewModel.configScope.collect { event ->
                when(event) {
                    is TrackingEvent.TrackerEvent.PushToast -> {
                        // The completion time is appended in parentheses after the localized
                        // message.
                        Toasts.Message(getString(event.textResource) + " (${event.completedTime})").show()
                    }
                    is TrackingEvent.TrackerEvent.BrazeTracker -> {
                        // The event's string resource is resolved to its text, and that text is
                        // logged as the tracker event name.
                        val crashLog = trackerService.appsFlyerTracker
                        val text = getString(event.stringResource)
                        crashLog.logEvent(text)
                    }

                    else -> {}
                }
            }
        }
        // Screen-level events from the page view model; each branch maps to one activity-level
        // action.
        lifecycleScope.launch {
            pageViewModel.eventFlow.collect { event ->
                when(event) {
                    is MainEvent.Navigate -> {
                        navigate(event.directions)
                    }
                    is MainEvent.ShowPaybackSaved -> {
                        binding.also {
                            // Runs in its own coroutine so the two-second display does not hold up
                            // the collector; other main events keep being handled meanwhile.
                            lifecycleScope.launch {
                                it.tvSavingPaybackTitle.text = Html.fromHtml("<font color=\"#FFFFFF\">\ud398\uc774\ubc31\uba38\ub2c8\uac00 \uc801\ub9bd\ub418\uc5c8\uc5b4\uc694.<br>\uc801\ub9bd\ub41c </font><font color=\"#FFED22\">\ud398\uc774\ubc31\uba38\ub2c8</font><font color=\"#FFFFFF\">\ub97c \ud655\uc778\ud574\ubcf4\uc138\uc694!</font>")
                                it.clSavingPayback.apply {
                                    visibility = View.VISIBLE
                                    startAnimation(AnimationUtils.loadAnimation(this@MainActivity, R.anim.fade_in))
                                }
                                it.lottieSavingPayback.apply {
                                    // The banner fades in and the animation plays at 1.2× speed;
                                    // after 2000 ms the banner is hidden with a fade-out.
                                    speed = 1.2f
                                    playAnimation()
                                }
                                kotlinx.coroutines.delay(2000)
                                it.clSavingPayback.apply {
                                    visibility = View.GONE
                                    startAnimation(AnimationUtils.loadAnimation(this@MainActivity, R.anim.fade_out))
                                }
                            }
                        }
                    }
                    is MainEvent.NavigateToDestination -> {
                        // Navigates on the current tab's controller with the event's arguments;
                        // the call is dropped if no tab is set up yet.
                        getNavController()?.navigate(event.destinationId, event.args)
                    }
                    is MainEvent.SelectGnbTabAtPosition -> {
                        selectGNBTabAtPosition(event.position, event.productFilter, event.trackerType, event.gnbMenu, event.isClearStack)
                    }
                    is MainEvent.SelectGnbTab -> {
                        selectGNBTabAtPosition(-1, null, null, event.gnbMenu, event.isClearStack)
                    }
                    is MainEvent.ShowActionMessage -> {
                        // One-button snackbar whose action is handled by a MessageActionListener
                        // holding both this activity and the event.
                        this@MainActivity.showOneButtonSnackbar(event.message, "변경", MessageActionListener(this@MainActivity, event))
                    }
                    is MainEvent.ShowToast -> {
                        this@MainActivity.showActivitySnackbar(event.message)
                    }
                    is MainEvent.Popup.AppReview.Closed -> {
                        // The prompt is the screen's own dialog, which has already closed; the
                        // activity has nothing left to show.
                    }
                }
            }
        }
        // The NavEvents that the view model makes of the screens' PageEvents (tab switches of the app
        // links and banners, pushes, pops, messages), handled as their MainEvent kin above.
        lifecycleScope.launch {
            pageViewModel.activityEffectFlow.collect { event ->
                when (event) {
                    is NavEvent.SelectTab -> {
                        selectGNBTabAtPosition(-1, null, null, event.gnbMenu, false)
                        // Cleared at once, not after the switch's wait, so that the page a link pushes next onto the tab stays.
                        if (event.isClearStack) navigateToRoot()
                    }
                    is NavEvent.SelectTabEventAtPosition ->
                        selectGNBTabAtPosition(event.tabPosition, event.productFilter, null, event.gnbMenu, event.isClearStack)
                    is NavEvent.PushFragment -> navigate(event.navFragmentContainer)
                    is NavEvent.PopBackStack -> getNavController()?.popBackStack(event.destinationId, event.inclusive)
                    is NavEvent.Toast -> showActivitySnackbar(event.message)
                    is NavEvent.SnackBarAtBookmark -> showActivitySnackbar(event.message)
                    // Empty carries nothing to do.
                    NavEvent.Empty -> {}
                }
            }
        }

        // Extras forwarded by the launching screen. Each landing branch reads its own keys from
        // them, such as productId, query or productFilter, and branches that need the bundle do
        // nothing when it is null.
        val lastBundle = intent.getBundleExtra("lastBundle")

        // Tab landings go through sendAction so the view model drives the switch, while screen
        // landings are pushed on top of the default tab. Branches guarded by isGuest do nothing
        // for guests.
        when(appLoginManager.landingType) {
            TrackerType.SearchTab -> {
                pageViewModel.sendAction(MainAction.SelectTab(GnbMenu.SEARCH))
            }

            TrackerType.PointList -> {
                if(!isGuest()) navigate(NavigationAction(R.id.action_global_pointListFragment, null, null))
            }

            TrackerType.Cart -> {
                navigate(NavigationAction(R.id.action_global_cartFragment, null, null))
            }

            TrackerType.MyPage -> {
                pageViewModel.sendAction(MainAction.SelectTab(GnbMenu.MY_PAGE))
            }

            TrackerType.HomeSecondTab -> {
                // Inner-tab positions are zero-based: HomeSecondTab asks for index 1, HomeThirdTab
                // for 2, HomeFifthTab for 4 and HomeSixthTab for 5.
                pageViewModel.sendAction(MainAction.SelectTabAtPosition(GnbMenu.HOME, 1))
            }

            TrackerType.HomeFifthTab -> {
                pageViewModel.sendAction(MainAction.SelectTabAtPosition(GnbMenu.HOME, 4))
            }

            TrackerType.HomeThirdTab -> {
                pageViewModel.sendAction(MainAction.SelectTabAtPosition(GnbMenu.HOME, 2))
            }

            TrackerType.HomeSixthTab -> {
                pageViewModel.sendAction(MainAction.SelectTabAtPosition(GnbMenu.HOME, 5))
            }

            // Every product-detail variant hands the whole forwarded bundle to ProductFragment2 to
            // build its navigation action.
            TrackerType.ProductDetail,
            TrackerType.ProductDetailLink,
            TrackerType.ProductDetailPush,
            TrackerType.ProductDetailShare,
            TrackerType.ProductDetailBanner,
            TrackerType.ProductDetailNotice -> {
                lastBundle?.let { bundle ->
                    ProductFragment2.toNavigationAction(BundleWriter(bundle)).also {
                        navigate(it)
                    }
                }
            }

            // Only productId is read; a missing id skips navigation entirely.
            TrackerType.ProductById -> {
                lastBundle?.let { bundle ->
                    val productId = bundle.getString("productId")
                    productId?.let {
                        navigate(ProductFragment2.forProductId(productId))
                    }
                }
            }

            TrackerType.EventPage, TrackerType.EventDetail -> {
                lastBundle?.let { bundle ->
                    navigate(NavigationAction(R.id.action_global_eventPageFragment, BundleWriter(bundle), null))
                }
            }

            TrackerType.StoreDetail,
            TrackerType.StoreHome,
            TrackerType.StoreProducts,
            TrackerType.StoreNotice,
            TrackerType.StoreEvent -> {
                lastBundle?.let { bundle ->
                    navigate(NavigationAction(R.id.action_global_storeDetailFragment, BundleWriter(bundle), null))
                }
            }

            // After asking for the category tab, a filter that has a selected category is applied
            // through applyCategoryFilter, which waits for the switch before posting it.
            TrackerType.Category -> {
                pageViewModel.sendAction(MainAction.SelectTab(GnbMenu.CATEGORY))

                val freshLastBundle = intent.getBundleExtra("lastBundle")
                val productFilter = freshLastBundle?.getParcelable("productFilter") as ProductFilter?
                productFilter?.let { filterData ->
                    filterData.categoryFilter.getSelectedCategory()?.let { categoryItemData ->
                        lifecycleScope.launch {
                            applyCategoryFilter(this@MainActivity, filterData, categoryItemData)
                        }
                    }
                }
            }

            // Both landing types open inner position 2 of the TODAY tab.
            TrackerType.TodayTab, TrackerType.TodayRanking -> {
                pageViewModel.sendAction(MainAction.SelectTabAtPosition(GnbMenu.TODAY, 2))
            }

            TrackerType.Bookmark -> {
                pageViewModel.sendAction(MainAction.SelectTab(GnbMenu.BOOK_MARK))
            }

            // A new bundle is built instead of forwarding the old one: the query, with a missing
            // value turned into an empty string, plus SearchKeyword as the last tracker type and a
            // null input method.
            TrackerType.SearchResult -> {
                lastBundle?.let { bundle ->
                    val keyword = bundle.getString("query") ?: ""
                    val searchBundle = BundleWriter().apply {
                        this.bundle.putString("query", keyword)
                        putSerializable("lastTrackerType", TrackerType.SearchKeyword)
                        this.bundle.putString("inputMethod", null)
                    }
                    navigate(NavigationAction(R.id.action_global_searchResultFragment, searchBundle, NavigationAction.defaultOptions))
                }
            }

            // The search result is pushed first and the store list on top of it, so going back
            // from the store list returns to the search result for the same query.
            TrackerType.SearchStoreResult -> {
                lastBundle?.let { bundle ->
                    val keyword = bundle.getString("query")

                    val searchBundle = BundleWriter().apply {
                        this.bundle.putString("query", keyword ?: "")
                        putSerializable("lastTrackerType", TrackerType.SearchKeyword)
                        this.bundle.putString("inputMethod", null)
                    }

                    navigate(NavigationAction(R.id.action_global_searchResultFragment, searchBundle, NavigationAction.defaultOptions))

                    val storeBundle = BundleWriter().apply {
                        this.bundle.putString("query", keyword ?: "")
                    }

                    navigate(NavigationAction(R.id.action_global_storeListFragment, storeBundle, null))
                }
            }

            // Unlike ProductById, a missing productId becomes an empty string here, so the
            // navigation still happens.
            TrackerType.ProductDetailWithType -> {
                lastBundle?.let { bundle ->
                    val productId = bundle.getString("productId")

                    ProductFragment2.forProductId(productId.orEmpty()
                    ).also {
                        navigate(it)
                    }
                }
            }

            // The product page is pushed first and the review list over it. Writing position 1
            // into the forwarded bundle changes that bundle before it is wrapped as the review
            // list's arguments.
            TrackerType.ProductReviewList -> {
                lastBundle?.let { bundle ->
                    val productId = bundle.getString("productId")

                    ProductFragment2.forProductId(productId.orEmpty()
                    ).also {
                        navigate(it)
                    }

                    bundle.putInt("position", 1)
                    val args = BundleWriter(bundle)
                    navigate(NavigationAction(R.id.action_global_reviewListFragment, args, null))
                }
            }

            TrackerType.ProductQaWrite -> {
                lastBundle?.let { bundle ->
                    val productId = bundle.getString("productId")
                    // Opens the product page at its QA_WRITE section; the product id falls back to
                    // an empty string as in the other detail branches.
                    ProductFragment2.forProductWithType(productId.orEmpty(), 0, ProductViewModel.ProductSection.QA_WRITE).also {
                        navigate(it)
                    }
                }
            }

            TrackerType.ProductDetailDefault -> {
                lastBundle?.let { bundle ->
                    val productId = bundle.getString("productId")
                    ProductFragment2.forProductId(productId.orEmpty()
                    ).also {
                        navigate(it)
                    }
                }
            }

            // Opens the coupon list with its bottom sheet closed, the same action the request code
            // 93 result uses.
            TrackerType.CouponList, TrackerType.CouponBox -> {
                if(!isGuest()) {
                    val args = BundleWriter().apply { bundle.putBoolean("isBottomSheetOpen", false) }
                    navigate(NavigationAction(R.id.action_global_couponListComposeFragment, args, null))
                }
            }

            TrackerType.DeliveryList -> {
                if(!isGuest()) navigate(DeliveryListFragment.defaultAction(null, null))
            }

            TrackerType.Invitation -> {
                if(!isGuest()) navigate(InvitationFragment.navigationAction(null, null, null))
            }

            TrackerType.MyReviewWritable -> {
                // myReviewListAction takes index 0 for MyReviewWritable and 1 for MyReviewWritten.
                if(!isGuest()) navigate(MyReviewListFragment.myReviewListAction(0))
            }

            TrackerType.MyReviewWritten -> {
                if(!isGuest()) navigate(MyReviewListFragment.myReviewListAction(1))
            }

            TrackerType.MyQaList -> {
                if(!isGuest()) navigate(NavigationAction(R.id.action_global_MyQAListFragment, null, null))
            }

            TrackerType.ConfigList -> {
                if(!isGuest()) navigate(NavigationAction(R.id.action_global_configListFragment, null, null))
            }

            TrackerType.ProfileEdit -> {
                if(!isGuest()) {
                    val args = BundleWriter().apply {
                        bundle.putString("entryPoint", null)
                    }

                    navigate(NavigationAction(R.id.action_global_profileEditFragment, args, null))
                }
            }

            TrackerType.LinkSnsAccount -> {
                if(!isGuest()) navigate(NavigationAction(R.id.action_global_linkSnsAccountFragment, null, null))
            }

            // Not guarded for guests; with no forwarded bundle the screen opens with null
            // arguments.
            TrackerType.MyReviewList -> {
                val args = lastBundle?.let { BundleWriter(it) }
                navigate(NavigationAction(R.id.action_global_myReviewListFragment, args, null))
            }

            TrackerType.Attendance -> {
                navigate(NavigationAction(R.id.action_global_attendanceFragment, null, null))
            }

            // No landing type, or one without a screen of its own, stays on the default tab.
            else -> {}
        }

        // Registered here and unregistered in onDestroy, so the receiver lives exactly as long as
        // the activity. deepLink then starts the collector without waiting for a broadcast.
        registerReceiver(deepLinkReceiver, IntentFilter("AF_BRANDI_DEEP_LINK"))
        deepLink()

        // Injected lazily through Koin; it is resolved only when its preferences are read on the
        // next line.
        val sessionManager: CashReceiptData by inject()

        if(sessionManager.preferences.getString("deep_link", null) == null) {
            trackerService
        }
    }

    /**
     * This runs after onStart on recreation, so between onCreate and here currentTab is still null
     * and tab navigation is dropped.
     */
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        setupBottomNavigation()
    }

    /**
     * The application's finishActivities is called before this activity's own finish.
     */
    override fun finish() {
        val rootApplication: RootApplication by inject()
        rootApplication.finishActivities()
        super.finish()
    }

    /**
     * A toast-message extra is shown for any result that carries one, whatever the request code;
     * the code-specific handling follows.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        data?.getStringExtra("activity_result_toast_message")?.let {
            this.showActivitySnackbar(it)
        }
        when(requestCode) {
            loginRequestCode -> {
                // A failed or cancelled login clears the update-in-progress flag and asks for
                // update info again. A successful login needs no extra handling here.
                if(resultCode != RESULT_OK) {
                    pageViewModel.isUpdateInProgress.value = false
                    registerTokenCallback()
                    return
                }
            }

            93 -> {
                if(resultCode == RESULT_OK) {
                    val args = BundleWriter().apply { bundle.putBoolean("isBottomSheetOpen", false) }
                    navigate(NavigationAction(R.id.action_global_couponListComposeFragment, args, null))
                }
            }

            // Both codes act only while the system allows this app's notifications; with
            // notifications off they do nothing.
            3000, 3001 -> {
                val manager = NotificationManagerCompat.from(this)
                val isNotificationEnabled = manager.areNotificationsEnabled()

                if(isNotificationEnabled) {
                    if(isGuest()) {
                        if(dataManager.filterDataSource.isAppPushAgreed()) {
                            this.showActivitySnackbar("이미 앱PUSH 수신을 동의했어요")
                        } else {
                            // The sheet is shown from the current fragment's parent fragment
                            // manager, and its result is observed under that fragment's uniqueTag,
                            // which also serves as the sheet's request key and show tag.
                            currentFragment()?.let { presenter ->
                                val pushType = PushType.ALL
                                val listener = EventHandler(1, this)
                                val requestKey = presenter.uniqueTag()
                                val sheet = PushAgreeBottomSheet()
                                val args = Bundle().apply { putString("requestKey", requestKey) }
                                args.putSerializable("pushType", pushType)
                                args.putBoolean("isVisibleMarketingOn", true)
                                sheet.arguments = args

                                val parentFragmentManager = presenter.parentFragmentManager
                                sheet.show(parentFragmentManager, requestKey)
                                parentFragmentManager.observeResult(requestKey, presenter, listener)
                            }
                        }
                    } else {
                        // For members, 3000 selects the marketing push flow and 3001 the night
                        // push flow, and each is skipped with a snackbar when that consent is
                        // already on.
                        val isEventOn = dataManager.filterDataSource.isMarketingPushAgreed()
                        val isPushNightAgreed = dataManager.filterDataSource.preferences.getBoolean("is_push_night_marketing", false)
                        // Example: a member who has marketing on but night off, arriving with
                        // 3001, passes both checks and gets setMarketingOn false, because it is
                        // the negation of the marketing consent, with NIGHT and POST_NIGHT_PUSH.
                        if(isEventOn && requestCode == 3000) {
                            this.showActivitySnackbar("이미 이벤트/마케팅 알림 수신을 동의했어요")
                        } else if(isPushNightAgreed && requestCode == 3001) {
                            this.showActivitySnackbar("이미 이벤트/마케팅 야간 혜택 알림 수신을 동의했어요")
                        } else {
                            val setMarketingOn: Boolean
                            val eventType: PushEventType?
                            val pushType: PushType?

                            if(requestCode == 3000) {
                                setMarketingOn = true
                                eventType = PushEventType.POST_MARKETING_PUSH
                                pushType = PushType.ALL

                            }  else if(requestCode == 3001) {
                                setMarketingOn = !dataManager.filterDataSource.isMarketingPushAgreed()
                                eventType = PushEventType.POST_NIGHT_PUSH
                                pushType = PushType.NIGHT
                            } else {
                                setMarketingOn = true
                                eventType = null
                                pushType = null
                            }

                            // The dialog event is dispatched only while a current fragment exists
                            // to host it.
                            if(pushType != null && eventType != null) {
                                if(currentFragment() != null) {
                                    DialogEvent.GoToPushAgreeBottomSheetDialogEvent(pushType, setMarketingOn, requestCode, ConfigResultReceiver(this, eventType, pushType)).dispatch()
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * A fragment returning true lets the activity's default back handling run, while false means
     * it consumed the press. Without a current fragment the default runs.
     */
    override fun onBackPressed() {
        currentFragment()?.let {
            if( it.onBackPressed() ) {
                super.onBackPressed()
            }
        } ?: run { super.onBackPressed() }
    }

    /** The application, which keeps the started activity for the global event handlers. */
    private val currentActivityHolder: RootApplication
        get() = application as RootApplication

    override fun onStart() {
        super.onStart()
        // Set after super.onStart and cleared before super.onStop, so the holder refers to this
        // activity only while it is started.
        currentActivityHolder.setActivity(this)
    }

    override fun onStop() {
        currentActivityHolder.setActivity(null)
        super.onStop()
    }

    override fun onDestroy() {
        super.onDestroy()
        // installStateListener is created when the activity is constructed, before onCreate
        // registers it, so the same instance is removed here.
        appUpdateManager?.unregisterListener(installStateListener)
        unregisterReceiver(deepLinkReceiver)
    }

    private val installStateListener = UpdateResultListener(this)

    /**
     * Confirming the "update finished" dialog completes the downloaded flexible update, which
     * restarts the app into the new version.
     */
    class SessionCallback(private val activity: MainActivity) : TwoButtonDialog.ConfirmListener {
        override fun onConfirm() {
            activity.appUpdateManager?.completeUpdate()
        }
    }

    /**
     * Each call requests a fresh update-info task and attaches a new AppUpdateInfoListener to it;
     * it does nothing while appUpdateManager is null.
     */
    fun registerTokenCallback() {
        appUpdateManager?.appUpdateInfo?.addOnSuccessListener(AppUpdateInfoListener(0, this))
    }

    /**
     * repeatOnLifecycle runs the block each time the activity reaches STARTED and cancels it on
     * stop, so the stored link is read once per start, and again whenever the broadcast restarts
     * the job.
     */
    fun deepLink() {
        deepLinkJob?.cancel()
        deepLinkJob = null
        deepLinkJob = lifecycleScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                AppLogger.debug("deepLinkJob _____________ " + dataManager.filterDataSource.preferences.getString("deep_link", null))
                val deepLinkData = dataManager.filterDataSource.preferences.getString("deep_link", null)
                if(deepLinkData != null) {
                    AppLogger.log("Appsflyer : deeplink : $deepLinkData")
                    // The stored string is turned into a navigation action; a string that yields
                    // none is logged and not navigated.
                    val action = AppLinkHandler.handleUri(this@MainActivity, deepLinkData, null, null)
                    if(action != null) {
                        navigate(action)
                    }
                    delay(500)
                    // This runs only after the wait and only when a link was found.
                    dataManager.filterDataSource.deepLink = null
                }
            }
        }
    }

    /**
     * Builds the five tab hosts under the tags "bottomNavigation#0" to "bottomNavigation#4" and
     * wires up the listeners that switch among them. Tab menu item ids are compared directly with
     * these graph ids.
     */
    private fun setupBottomNavigation() {
        val navGraphIds = listOf(
            R.id.gnbHomeFragment,
            R.id.gnbCategoryFragment,
            R.id.searchFragment,
            R.id.gnbBookmarkFragment,
            R.id.gnbMyFragment
        )

        val fragmentManager = supportFragmentManager
        val intent = intent
        val viewModel = pageViewModel

        // Shared with the tab listeners, which keep them up to date.
        val firstFragmentGraphId = Ref.IntRef()
        val fragmentTagArray = SparseArray<String>()
        val currentNavControllerLiveData = MutableLiveData<TabNavHostFragment>()
        navGraphIds.forEachIndexed { index, fragmentID ->
            val fragmentTag = "bottomNavigation#$index"
            val navHostFragment = obtainNavHostFragment(fragmentManager, fragmentTag, fragmentID)
            if(index == 0) {
                firstFragmentGraphId.element = fragmentID
            }
            // Maps each graph id to its host tag, e.g. gnbCategoryFragment to
            // "bottomNavigation#1"; the listeners look tags up by selected item id.
            fragmentTagArray.put(fragmentID, fragmentTag)

            // Only the selected tab's host stays attached. It becomes the primary navigation
            // fragment only when it is the first tab, and it becomes currentTab's first value.
            if (bottomNavigationView.selectedItemId == fragmentID) {
                currentNavControllerLiveData.value = navHostFragment
                fragmentManager.beginTransaction()
                    .attach(navHostFragment)
                    .apply {
                        if (index == 0) {
                            setPrimaryNavigationFragment(navHostFragment)
                        }
                    }
                    .commitNow()
            } else {
                // commitNow finishes each attach or detach before the next iteration and before
                // the listeners read fragment state.
                fragmentManager.beginTransaction().detach(navHostFragment).commitNow()
            }
        }

        val selectedItemTag = Ref.ObjectRef<String?>()
        selectedItemTag.element = fragmentTagArray[bottomNavigationView.selectedItemId]
        val firstFragmentTag = fragmentTagArray[firstFragmentGraphId.element]
        val isOnFirstFragment = Ref.BooleanRef()
        // True when the selected tab is the first one; the select and back-stack listeners share
        // and update this flag.
        isOnFirstFragment.element = selectedItemTag.element == firstFragmentTag
        bottomNavigationView.setOnNavigationItemSelectedListener(
            TabSelectedListener(
                fragmentManager,
                fragmentTagArray,
                viewModel,
                selectedItemTag,
                bottomNavigationView,
                firstFragmentTag,
                isOnFirstFragment,
                currentNavControllerLiveData
            )
        )
        bottomNavigationView.setOnNavigationItemReselectedListener(TabReselectedListener(
            fragmentTagArray, viewModel, fragmentManager
        ))

        navGraphIds.forEachIndexed { index, fragmentId ->
            val fragmentTag = "bottomNavigation#$index"
            val navHostFragment = obtainNavHostFragment(
                fragmentManager,
                fragmentTag,
                fragmentId)
            // Every host is offered the launch intent, and a host that handles it as a deep link
            // and is not the selected tab gets its tab selected.
            if(navHostFragment.navController.handleDeepLink(intent) && bottomNavigationView.selectedItemId != navHostFragment.navController.graph.id) {
                bottomNavigationView.setSelectedItemId(navHostFragment.navController.graph.id)
            }
        }

        val listener = TabBackStackListener(
            isOnFirstFragment,
            fragmentManager,
            firstFragmentTag,
            bottomNavigationView,
            firstFragmentGraphId,
            currentNavControllerLiveData
        )

        fragmentManager.addOnBackStackChangedListener(listener)

        // Assigned last, so getNavController and currentFragment stay null for the whole of setup.
        currentTab = currentNavControllerLiveData
    }

    /**
     * Opens this app's listing in the store, where the member can write the app review.
     */
    fun requestAppReview() {
        // The market scheme with this package name opens the app's own store listing.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName"))
        startActivity(intent)
    }

    /**
     * Bound to this activity so it can restart the deep-link collector. Intents whose action
     * differs are ignored.
     */
    inner class DeepLinkReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if(intent != null) {
                AppLogger.debug("AfDeepLinkBroadcastReceiver $intent")
                val action = intent.action
                if(action != null && action == "AF_BRANDI_DEEP_LINK") {
                    deepLink()
                }
            }
        }
    }

    /**
     * Hands a landing category filter to the category tab once it is shown: after the tab switch
     * settles, the tab's view model gets the filter, from which it selects category.
     */
    private suspend fun applyCategoryFilter(activity: MainActivity, productFilter: ProductFilter, category: CategoryData) {
        delay(100)
        AppLogger.debug("landing category ${category.categoryId}")
        (activity.currentFragment()?.viewModel as TabViewModel?)?.postTab(SwitchTab(0, productFilter, TrackerType.Category))
    }
}
