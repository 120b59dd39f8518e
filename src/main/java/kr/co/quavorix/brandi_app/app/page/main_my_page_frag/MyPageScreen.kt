/*
 * Builds the My Page tab as a Compose screen that reads all of its display state from
 * MyPageViewModel and forwards every user action back to it. composeContent chooses a guest layout
 * or a member layout from the view model's isGuest flag, feeding each layout values read from
 * uiState and function references to private wrappers around view model calls. The view model
 * answers through effectChannel, and handleSingleEvent turns each effect into a popup, a
 * navigation event, a bottom-tab switch on the activity's MainViewModel, or the marketing-push
 * flow. Refreshes are triggered by lifecycle resume, by the activity view model's refresh event
 * and by changes to the member's user info.
 */
package kr.co.quavorix.brandi_app.app.page.main_my_page_frag

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.core.app.NotificationManagerCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.brandicorp.brandi3.R
import java.text.SimpleDateFormat
import kr.co.quavorix.brandi_app.app.page.MainActivity
import kr.co.quavorix.brandi_app.app.page.MainEvent
import kr.co.quavorix.brandi_app.app.page.MainViewModel
import tracking.BreadcrumbSource
import analytics.payback.PaybackComponent
import analytics.payback.NavItem
import app.status.ClickTracker as BannerType
import app.base.list.rememberFilterRepositoryHolder as rememberScreenListState
import app.base.ui.BaseComposeScreen
import app.base.ui.BaseMviViewModel
import androidx.lifecycle.compose.LifecycleResumeEffect
import app.base.ui.NavigationEffect2
import app.base.ui.CoreLazyColumn
import app.compose.lambda.ThreeSlotBar
import common.LineDivider
import app.dialog.PushAgreeBottomSheet
import brandi.response.BannerData
import brandi.response.ExchangeItem
import brandi.response.BookMarkRoute.OrderModelGroup
import app.navigation.BannerEvent
import app.navigation.NavigationEvent3
import app.navigation.MyPageEvent
import kr.co.quavorix.brandi_app.app.page.main_my_page_frag.MyPageEvent.SettingEvent
import app.navigation.UiEvent
import app.main.tracking.PushChannel
import app.main.tracking.GnbMenu
import app.base2.NavigationAction
import app.bundle.BundleWriter
import app.support.ChatSupport
import app.navigation.MyPageEvent.GoToAppInfoEvent
import app.theme.AppColors
import app.ui.fragment.uniqueTag
import app.util2.NotificationSettings
import app.ui.result.observeResult
import app.home3.ReviewType as MyMenuItemType
import kr.co.quavorix.brandi_app.app.page.delivery_frag.DeliveryListFragment

/**
 * Holds the Android objects the effect handlers need: the activity for the notification check and
 * settings intent, the fragment for the result key and fragment manager, and the activity view
 * model for tab switches and update checks.
 */
class MyPageScreen(
    tracker: PaybackComponent,
    internal val viewModel: MyPageViewModel,
    internal val activityViewModel: MainViewModel,
    private val activity: MainActivity,
    @JvmField val fragment: MyPageFragment
) : BaseComposeScreen() {

    /**
     * Reports NavItem.MyPage as the breadcrumb source for this screen.
     */
    override fun getEvents(): BreadcrumbSource =
        NavItem.MyPage

    /**
     * Passes NavItem.MyPage under "beforeTrackerType" so the recently viewed screen knows where it
     * was opened from, then routes the action through the view model's common event channel rather
     * than navigating directly.
     */
    fun goToRecentViewedProducts() {
        val args = BundleWriter()
        args.putParcelable("beforeTrackerType", NavItem.MyPage)
        val action = NavigationAction(R.id.action_global_recentViewedProductComposeFragment, args)
        viewModel.sendCommonEvent(NavigationEffect2.ActivityEffect.ShowFragment(action))
    }

    @Composable
    private fun Effect() {
        // Calls refresh on every resume, including the first one. composeContent also calls
        // onResume on each ON_RESUME, so a single resume triggers both calls.
        LifecycleResumeEffect(Unit) { viewModel.refresh(); onPauseOrDispose {} }
        // Keyed on the channel instance, so collection restarts only if the view model exposes a
        // new channel. Collection stops when Effect leaves the composition, and effects sent after
        // that point are not handled here.
        LaunchedEffect(viewModel.effectChannel) {
            viewModel.effectChannel.collect { effect ->
                handleSingleEvent(effect)
            }
        }
    }

    @Composable
    fun GuestContent(
        banners: List<BannerData>?,
        recentProducts: List<OrderModelGroup>,
        isMarketingPushOn: Boolean,
        showPointBadge: Boolean,
        hasAppUpdate: Boolean,
        hasNewBadge: Boolean,
        pointBadgeImageUrl: String,
        onAppUpdateClick: () -> Unit,
        onBookMarkClick: () -> Unit,
        onLoginClick: () -> Unit,
        onJoinClick: () -> Unit,
        onMarketingSwitch: () -> Unit,
        onMenuItemClick: (MyMenuItemType) -> Unit
    ) {
        // SideEffect runs after every successful recomposition of GuestContent, so onBannersShown
        // is called on each one and not just once. MemberContent makes no matching call.
        SideEffect { viewModel.onBannersShown(banners) }
        val listState = rememberScreenListState()
        CoreLazyColumn(
            modifier = Modifier.fillMaxSize().background(Color.White, RectangleShape),
            state = listState
        ) {
            // The arguments are positional and follow a different order from GuestContent's own
            // parameters, so they must be kept in line with the GuestMyPageItems signature. The
            // screen itself is passed in as well.
            GuestMyPageItems(
                banners, recentProducts, listState, this@MyPageScreen, onMenuItemClick, showPointBadge,
                pointBadgeImageUrl, onLoginClick, onJoinClick, onBookMarkClick, hasNewBadge, isMarketingPushOn,
                onMarketingSwitch, hasAppUpdate, onAppUpdateClick
            )
        }
    }

    @Composable
    fun MemberContent(
        userName: String,
        orderStates: List<ExchangeItem>?,
        banners: List<BannerData>?,
        showPointBadge: Boolean,
        recentProducts: List<OrderModelGroup>,
        hasAppUpdate: Boolean,
        hasNewBadge: Boolean,
        pointBadgeImageUrl: String,
        onAppUpdateClick: () -> Unit,
        onBookMarkClick: () -> Unit,
        onDeliverySearchClick: () -> Unit,
        onProfileEditClick: () -> Unit,
        onMenuItemClick: (MyMenuItemType) -> Unit,
        onOrderStateClick: (Int, String) -> Unit
    ) {
        val listState = rememberScreenListState()
        CoreLazyColumn(
            modifier = Modifier.fillMaxSize().background(Color.White, RectangleShape),
            state = listState
        ) {
            // The arguments are positional here too, in an order unlike MemberContent's
            // parameters, and must match MemberMyPageItems.
            MemberMyPageItems(
                orderStates, banners, recentProducts, userName, onProfileEditClick, this@MyPageScreen,
                showPointBadge, pointBadgeImageUrl, onMenuItemClick, onDeliverySearchClick, onOrderStateClick,
                listState, onBookMarkClick, hasNewBadge, hasAppUpdate, onAppUpdateClick
            )
        }
    }

    /**
     * Shows a toast with the consent message plus the current time formatted to the minute in the
     * default locale and time zone, then sends the new consent value to the view model as
     * EventMarketingSwitch.
     */
    fun changeMarketingPush(isAgreed: Boolean) {
        val message = if (isAgreed) "앱PUSH 수신을 동의했어요." else "앱PUSH 수신을 거부했어요."
        val currentTimeMillis = System.currentTimeMillis()
        val toastMessage = message + " (" + SimpleDateFormat("yyyy-MM-dd HH:mm").format(currentTimeMillis) + ")"
        UiEvent.ShowToastEvent(toastMessage).postEvent()
        viewModel.sendEvent(SettingEvent.EventMarketingSwitch(isAgreed))
    }

    @Composable
    override fun composeContent() {
        Effect()
        val lifecycleOwner = LocalLifecycleOwner.current
        // Keyed on the current value of the LiveData. The effect runs on first composition and
        // again each time that value changes by equality, and every run calls refresh.
        LaunchedEffect(activityViewModel.refreshEvent.observeAsState().value) {
            viewModel.refresh()
        }
        // Keyed on the lifecycle owner, so the observer is removed when the screen leaves the
        // composition or the owner changes. Without this, every recomposition with a new owner
        // would add another observer.
        DisposableEffect(lifecycleOwner) {
            val observer = LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_RESUME) {
                    viewModel.onResume()
                }
            }
            lifecycleOwner.lifecycle.addObserver(observer)
            onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
        }
        Box(modifier = Modifier.fillMaxSize()) {
            val state = viewModel.uiState
            // The guest branch and the member branch each read their own set of state, so a value
            // read only in one branch does not affect the other layout.
            if (state.isGuest.getValue(this@MyPageScreen)) {
                val isMarketingPushOn = state.isMarketingPushOn.getValue(this@MyPageScreen)
                // Runs after each recomposition of this branch, reporting the marketing-push state
                // that was just displayed.
                SideEffect { viewModel.onMarketingPushShown(isMarketingPushOn) }
                val banners = state.banners.getValue(this@MyPageScreen)
                val recentProducts = state.recentProducts.getValue(this@MyPageScreen)
                val showPointBadge = state.showPointBadge.getValue(this@MyPageScreen)
                val hasAppUpdate = state.hasAppUpdate.getValue(this@MyPageScreen)
                val pointBadgeImageUrl = state.pointBadgeImageUrl.getValue(this@MyPageScreen)
                GuestContent(
                    banners,
                    recentProducts,
                    isMarketingPushOn,
                    showPointBadge,
                    hasAppUpdate,
                    state.hasNewBadge.getValue(this@MyPageScreen),
                    pointBadgeImageUrl,
                    ::executeAppUpdate,
                    ::goToBookMark,
                    ::goToLogin,
                    ::goToJoin,
                    ::eventMarketingSwitchListener,
                    ::menuItemClickListener
                )
            } else {
                // Collected with lifecycle awareness. The LaunchedEffect below refreshes once when
                // the member branch is entered and again each time the user info value changes.
                val userInfo = activityViewModel.userInfo.collectAsStateWithLifecycle().value
                LaunchedEffect(userInfo) {
                    viewModel.refresh()
                }
                val userName = state.userName.getValue(this@MyPageScreen)
                // orderStates is read with read rather than getValue and may be null, and
                // MemberContent accepts a null list.
                val orderStates = state.orderStates.read(this@MyPageScreen)
                val banners = state.banners.getValue(this@MyPageScreen)
                val showPointBadge = state.showPointBadge.getValue(this@MyPageScreen)
                val recentProducts = state.recentProducts.getValue(this@MyPageScreen)
                val hasAppUpdate = state.hasAppUpdate.getValue(this@MyPageScreen)
                val pointBadgeImageUrl = state.pointBadgeImageUrl.getValue(this@MyPageScreen)
                MemberContent(
                    userName,
                    orderStates,
                    banners,
                    showPointBadge,
                    recentProducts,
                    hasAppUpdate,
                    state.hasNewBadge.getValue(this@MyPageScreen),
                    pointBadgeImageUrl,
                    ::executeAppUpdate,
                    ::goToBookMark,
                    ::goToDeliverySearch,
                    ::goToProfileEdit,
                    ::menuItemClickListener,
                    ::orderStateClickListener
                )
            }
            // Declared after the content inside the Box, so it draws above the list, 48dp square
            // and inset 16dp from the bottom-end corner. With indication set to null, a tap shows
            // no ripple.
            Image(
                painter = painterResource(R.drawable.ic_ixvavex),
                contentDescription = "1:1 상담",
                modifier = Modifier
                    .align(Alignment.BottomEnd)
                    .padding(end = 16.dp, bottom = 16.dp)
                    .size(48.dp)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = { viewModel.onIxvaVexClick() }
                    )
            )
        }
    }

    @Composable
    override fun TopBar() {
        Box {
            // The title goes in the first slot and the action buttons in the third, and the
            // actions receive the screen.
            ThreeSlotBar({ MyPageTitle() }, third = { MyPageTopBarActions(this@MyPageScreen) })
            // Progress bar along the bottom edge of the top bar until the screen has loaded
            if (!state.value) {
                LineDivider(Modifier.align(Alignment.BottomCenter), 1, AppColors.primary)
            }
        }
    }

    /**
     * These private wrappers forward to the view model and are passed into the content functions
     * as function references.
     */
    private fun executeAppUpdate() = viewModel.executeAppUpdate()

    private fun goToBookMark() = viewModel.goToBookMark()

    private fun goToLogin() = viewModel.goToLogin()

    private fun goToJoin() = viewModel.goToJoin()

    private fun goToDeliverySearch() = viewModel.goToDeliverySearch()

    private fun goToProfileEdit() = viewModel.goToProfileEdit()

    private fun eventMarketingSwitchListener() = viewModel.eventMarketingSwitchListener()

    private fun menuItemClickListener(type: MyMenuItemType) = viewModel.menuItemClickListener(type)

    private fun orderStateClickListener(orderState: Int, name: String) =
        viewModel.orderStateClickListener(orderState, name)

    /**
     * Maps each effect from the view model to UI work. Any effect type not listed falls through to
     * else and is ignored.
     */
    private fun handleSingleEvent(effect: MyPageEffect) {
        when (effect) {
            is MyPageEffect.Click.Login -> {
                UiEvent.ShowSignUpPopupEvent(referralActionName = "마이페이지에서 로그인 클릭", popupViewType = 1)
                    .postEvent()
            }

            is MyPageEffect.Click.Join -> {
                UiEvent.ShowSignInPopupEvent("마이페이지에서 회원가입 클릭", popupViewType = 1).postEvent()
            }

            is MyPageEffect.Click.ProfileEdit -> {
                NavigationEvent3.GoToProfileEditEvent().sendEvent()
            }

            is MyPageEffect.NavigateEffect.GoToDeliveryListPage -> {
                // Opens the delivery list without a tracking label, on the order state carried by
                // the effect.
                openOrderList(null, effect.orderStateId)
            }

            is MyPageEffect.NavigateEffect.GoToMenuDetailPage -> handleMenuItemClick(effect)

            is MyPageEffect.ShowDialogEffect.ShowDialogDefault -> {
                // Follows one of three paths. If push is already on, it is turned off directly
                // with no dialog. If system notifications are disabled, the app's notification
                // settings screen is opened. Otherwise the consent bottom sheet is shown.
                if (viewModel.uiState.isMarketingPushOn.getValue(this)) {
                    changeMarketingPush(false)
                } else if (!NotificationManagerCompat.from(activity).areNotificationsEnabled()) {
                    activity.startActivityForResult(NotificationSettings.settingsIntent(activity), 1235)
                } else {
                    val pushType = PushChannel.ALL
                    val onResult = { isAgreed: Boolean -> changeMarketingPush(isAgreed) }
                    // The same unique tag serves as the dialog's fragment tag and as the result
                    // key, so the result listener receives only this dialog's answer.
                    val requestKey = fragment.uniqueTag()
                    val dialog = PushAgreeBottomSheet()
                    val bundle = bundleOf("requestKey" to requestKey)
                    bundle.putSerializable("pushType", pushType)
                    bundle.putBoolean("isVisibleMarketingOn", true)
                    dialog.arguments = bundle
                    val parentFragmentManager = fragment.parentFragmentManager
                    dialog.show(parentFragmentManager, requestKey)
                    // Registered against the fragment after the dialog is shown. A result bundle
                    // without "isResult" counts as false, meaning consent was refused.
                    parentFragmentManager.observeResult(requestKey, fragment) { result -> onResult(result.getBoolean("isResult", false)) }
                }
                // Runs after any of the three branches, recording when the push prompt was
                // handled. apply writes the change asynchronously.
                val appPreferences = viewModel.session.appPreferences
                val currentTimeMillis = System.currentTimeMillis()
                val editor = appPreferences.sharedPreferences.edit()
                editor.putLong("guest_push_alarm_pop_up_show_time", currentTimeMillis)
                editor.apply()
            }

            is MyPageEffect.Activity.MoveToHome -> {
                activityViewModel.sendEvent(MainEvent.SelectGnbTab(GnbMenu.HOME, false))
            }

            is MyPageEffect.Activity.MoveToBookMark -> {
                activityViewModel.sendEvent(MainEvent.SelectGnbTab(GnbMenu.BOOK_MARK, false))
            }

            is MyPageEffect.AppUpdateRequest -> {
                // Passes the update flag from the effect to the activity view model's
                // updateCheckEvent.
                activityViewModel.updateCheckEvent.value = effect.isUpdate
            }

            else -> Unit
        }
    }

    private fun handleMenuItemClick(effect: MyPageEffect.NavigateEffect.GoToMenuDetailPage) {
        val isGuest = effect.isGuest
        val banners = effect.banners
        // Routing depends on the ordinal, that is, on the declaration order of MyMenuItemType's
        // constants, so reordering or inserting constants changes which page each item opens.
        // Ordinals 0 and 4, and any ordinal not listed, do nothing.
        when (effect.menuItemType.ordinal) {
            1 -> {
                // Only members get a tracking label; guests open the list with a null label.
                val label = if (isGuest) null else "마이페이지>주문/배송조회"
                openOrderList(label, null)
            }

            2 -> {
                // As with the order list, guests send a null label to the cart event.
                val label = if (!isGuest) "MY > 장바구니 클릭" else null
                MyPageEvent.GoToCartEvent(label).sendEvent()
            }

            3 -> MyPageEvent.GoToCouponEvent.sendEvent()
            5 -> NavigationEvent3.GoToPointListEvent.sendEvent()
            6 -> NavigationEvent3.GoToMyReviewListEvent.sendEvent()
            7 -> NavigationEvent3.GoToMyQaListEvent.sendEvent()
            8 -> MyPageEvent.GoToNoticeEvent.sendEvent()
            9 -> MyPageEvent.GoToEventListEvent.sendEvent()
            10 -> MyPageEvent.GoToSettingEvent.sendEvent()
            11 -> MyPageEvent.GoToFaqEvent.sendEvent()
            12 -> NavigationEvent3.GoToCustomerCenterEvent.sendEvent()
            // Only the first banner is used. A null or empty list does nothing. A null link type or
            // link becomes an empty string. Guests get BELT and members get NORMAL, and the track
            // event reports position 0.
            13 -> {
                if (banners != null) {
                    val banner = banners.getOrNull(0)
                    if (banner != null) {
                        val linkType = banner.type ?: ""
                        val link = banner.link ?: ""
                        val bannerType = if (isGuest) BannerType.BELT else BannerType.NORMAL
                        // The link event is tracked before the impression event, and both go
                        // through track rather than sendEvent.
                        BannerEvent.GoToBannerLinkEvent(linkType, link, bannerType, null, null).track()
                        BannerEvent.SendImpressionBannerEvent(
                            banner,
                            bannerType,
                            0,
                            "페이지 이동",
                            "'하루배송 배송지연 책임보상' 조닝",
                            NavItem.MyPage
                        ).track()
                    }
                }
            }

            14 -> {
                // Inquiry opens only when chat support reports itself available; otherwise an
                // error toast is shown and no navigation happens.
                if (ChatSupport.isAvailable()) {
                    MyPageEvent.GoToInquiryEvent.sendEvent()
                } else {
                    UiEvent.ShowToastEvent("일시적 오류가 발생했습니다.\n잠시후 다시 시도해 주세요.", "", null)
                        .postEvent()
                }
            }

            15 -> GoToAppInfoEvent.sendEvent()
            // Opens the list filtered to the cancel-or-return order state code, with no tracking
            // label.
            16 -> openOrderList(null, ExchangeItem.CANCEL_OR_RETURN.code)
            else -> {}
        }
    }

    /**
     * The order and delivery list (the guest delivery lookup for guests), on the given order state
     * when one is named; entryPoint is the member's tracking label.
     */
    private fun openOrderList(entryPoint: String?, orderStateId: Int?) {
        // The action comes from DeliveryListFragment.defaultAction and is sent through the same
        // common event path as the recently viewed screen.
        val action = DeliveryListFragment.defaultAction(entryPoint, orderStateId)
        viewModel.sendCommonEvent(NavigationEffect2.ActivityEffect.ShowFragment(action))
    }

    /**
     * Returns the screen's view model as its navigator.
     */
    override fun getNavigator(): BaseMviViewModel {
        return viewModel
    }
}
