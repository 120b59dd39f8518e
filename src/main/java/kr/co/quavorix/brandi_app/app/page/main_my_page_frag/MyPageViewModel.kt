package kr.co.quavorix.brandi_app.app.page.main_my_page_frag

import androidx.lifecycle.viewModelScope
import brandi.response.MyBannersData
import brandi.response.OrderStateCountResponse
import api2.DeliveryApi
import api2.ShopApi
import app.base.ui.PagerScreenEvent
import analytics.payback.NavItem
import app.home3.ReviewType
import app.navigation.BannerEvent
import app.status.ClickTracker
import brandi.response.BannerData
import app.base.ui.PagerScreenState
import app.base.ui.Tagged
import brandi.response.ExchangeItem
import app.callbacks2.ModeSwitchLambda
import app.callbacks2.MultiActionLambda
import app.callbacks2.MyPageCallbackAction
import app.callbacks2.ResultListener
import app.callbacks2.SelectorLambda
import app.dialog.filter.ModeFactory
import app.dialog.filter.ModeFactoryAction
import app.dialog.filter.SwitchCallback
import app.home3.DefaultRouteProvider
import app.home3.EmptyListMapper
import app.home3.ForecastInfo
import app.home3.HomeState
import app.home3.ListResultMapper
import app.home3.MyPageDefaultRoute
import app.home3.MyPageItemsFactory
import app.home3.MyPageRouteProvider
import app.home3.ToggleStateExtractor
import app.model.Result
import app.tabs.TabViewModel
import cart.ConstantBooleanFunction
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterIsInstance
import app.base.ui.NavigationEffect2
import app.base2.NavigationAction
import com.brandicorp.brandi3.R
import kotlinx.coroutines.launch
import kr.co.quavorix.brandi_app.app.base.database.table.ProductDataTable
import kr.co.quavorix.brandi_app.app.page.main_my_page_frag.MyPageEvent.AppUpdateEvent
import kr.co.quavorix.brandi_app.app.page.main_my_page_frag.MyPageEvent.InitialLoad
import kr.co.quavorix.brandi_app.app.page.main_my_page_frag.MyPageEvent.MyMenuEvent
import kr.co.quavorix.brandi_app.app.page.main_my_page_frag.MyPageEvent.NavigationEvent
import kr.co.quavorix.brandi_app.app.page.main_my_page_frag.MyPageEvent.SettingEvent

class MyPageViewModel(
    val repository: ShopApi,
    val orderRepository: DeliveryApi
) : TabViewModel() {

    /**
     * The cast relies on createInitialState always returning a HomeState.
     */
    val uiState: HomeState = getState() as HomeState

    val stateHolder: HomeState = getState()
    override fun isMainMyPage(): Boolean = true


    override fun onEvent(event: PagerScreenEvent) {
        when (event) {
            is MyMenuEvent.MenuDismiss -> {
                sendEffect(DefaultRouteProvider())
            }
            is MyMenuEvent.MenuOpen -> {
                sendEffect(ModeSwitchLambda(1))
            }
            is MyMenuEvent.MenuClose -> {
                sendEffect(ModeFactory(1))
            }

            is MyMenuEvent.MyPageRefresh -> {
                sendEffect(ModeFactoryAction(1))
            }

            is MyMenuEvent.MyMenuSelected -> {
                sendEffect(MyPageItemsFactory(event, this))
            }

            is MyMenuEvent.OrderStateMenuSelected -> {
                sendEffect(
                    MyPageCallbackAction(1, event)
                )
            }

            is MyMenuEvent.UpdateButtonClicked -> {
                sendEffect(
                    MultiActionLambda(1, event)
                )
            }

            is AppUpdateEvent.SetAppUpdateAvailable -> {
                updateState(uiState.isUpdateAvailable, ForecastInfo(0, event.appUpdateInfo))
            }

            is SettingEvent.EventMarketingSwitch -> {
                // The preference is stored in the session before the state is updated, so a
                // rebuilt state reads the same value.
                session
                    .setMarketingPushAgreed(event.isAgreeNotification)

                updateState(uiState.isAgreeNotification, ToggleStateExtractor(event))
            }

            is NavigationEvent.OpenFirstTarget -> {
                sendEffect(
                    MyPageDefaultRoute()
                )
            }

            is NavigationEvent.OpenSecondTarget -> {
                // This target triggers a fresh order-count fetch instead of sending a navigation
                // effect.
                requestOrderStateCount()
            }

            is NavigationEvent.OpenThirdTarget -> {
                // Only up to 10 recent products are read from the local table.
                val recentProducts = session.database.productHistoryDao.getRecentProducts(
                    10L,
                    ProductDataTable.DataType.RECENT_PRODUCT
                )
                updateState(uiState.recentProducts, SwitchCallback(1, recentProducts))
            }

            is SettingEvent.MarketingSettingsLoad -> {
                // Shows the bubble by setting isVisibleBubble to true; InitialLoad clears it.
                setRefreshing(true)
            }

            is InitialLoad -> {
                // The bubble shown by MarketingSettingsLoad is hidden again 400 ms after the
                // initial load, off the main event path.
                viewModelScope.launch(exceptionHandler) {
                    delay(400)
                    setRefreshing(false)
                }
            }

            else -> Unit
        }
    }

    override fun createInitialState(): PagerScreenState {
        // Login status and customer name are read once here; a missing name becomes an empty
        // string.
        return HomeState(
            isGuest = createValueState(!isLoggedIn()),

            banners = createValueState(null),
            orderStates = createListState(emptyList()),

            recentProducts = createValueState(emptyList()),

            isAgreeNotification = createValueState(session.isMarketingPushAgreed()),
            isVisibleBubble = createValueState(false),

            userName = createValueState(
                session
                    .userName ?: ""
            ),

            isUpdateAvailable = createValueState(false),
            pointBadgeImageUrl = createValueState(
                session.appPreferences.prefs.getString("pointbadge_android", "") ?: "",
            ),
            isNewNoticeBadge = createValueState(false),
        )
    }

    fun loadMyBanners() {
        fun fetchAppSettings() {
            viewModelScope.launch {
                // Only successful results change banner visibility; failures leave the previous
                // value.
                repository.getMyPageBanner().collectLatest { result ->
                    if (result is Result.Success) {
                        updateState(uiState.isNewNoticeBadge, ResultListener(2, result))
                    }
                }
            }
        }

        fun fetchBannerList() {
            viewModelScope.launch {
                handleLoading(mapToResult(repository.getMyBanners())).collectLatest { result ->
                    when (result) {
                        is Result.Success -> {
                            // Fall back to the default banner state when nothing usable came back
                            val response = result.data as MyBannersData?
                            val banners = response?.data
                            // Banners are applied only when both the response and its data list
                            // are present; otherwise the default banner state is used.
                            if (response != null && banners != null) {
                                updateState(uiState.banners, SelectorLambda(1, banners))
                            } else {
                                updateState(uiState.banners, ListResultMapper())
                            }

                            // Loading is cleared here only for a logged-in session.
                            if (isLoggedIn()) {
                                setLoading(false)
                            }
                        }

                        is Result.Error -> {
                            // A failed request replaces banners with an empty result.
                            updateState(uiState.banners, EmptyListMapper())
                        }
                    }
                }
            }
        }

        fun fetchSettingData() {
            // Both fetches start independent coroutines, so their results may arrive in either
            // order.
            fetchBannerList()
            fetchAppSettings()
        }
        fetchSettingData()
    }

    fun requestOrderStateCount() {
        fun fetchOrderStateCount() {
            viewModelScope.launch {
                handleLoading(mapToResult(orderRepository.getOrderStateCount())).collectLatest { result ->
                    when (result) {
                        is Result.Success -> {
                            val response = result.data as OrderStateCountResponse?
                            response?.let {
                                updateList(uiState.orderStates) { _: List<ExchangeItem> -> it.toOrderStates() }
                            }
                            setLoading(false)
                        }

                        is Result.Error -> {
                            handleError(result, null)
                        }
                    }
                }
            }
        }
        fetchOrderStateCount()
    }

    fun setRefreshing(refreshing: Boolean) {
        updateState(uiState.isVisibleBubble, ConstantBooleanFunction(refreshing))
    }

    /**
     * The route effect is sent right away; the fetches above finish later.
     */
    fun onCreated() {
        requestOrderStateCount()
        loadMyBanners()

        sendEffect(MyPageRouteProvider())
    }

    /**
     * Banners are reloaded on every resume; order counts are refetched only for a member and when no
     * order states are held yet.
     */
    fun onResumed() {
        if (!isLoggedIn()) {
            loadMyBanners()
        } else {
            if (readList(uiState.orderStates).isEmpty()) {
                requestOrderStateCount()
            }
            loadMyBanners()
        }
    }

    /** The page's one-off effects as MyPageScreen collects them. */
    val effectChannel: Flow<MyPageEffect>
        get() = effectFlow.filterIsInstance<MyPageEffect>()

    /**
     * Reloads the page: the guest flag is read again, members' order counts are fetched, and the
     * banners are reloaded.
     */
    fun refresh() {
        updateState(uiState.isGuest) { _: Boolean -> !isLoggedIn() }
        if (isLoggedIn()) {
            requestOrderStateCount()
        }
        loadMyBanners()
    }

    fun onResume() {
        onResumed()
    }

    /** The update button: asks the host to run the in-app update. */
    fun executeAppUpdate() {
        sendEffect(MyPageEffect.AppUpdateRequest())
    }

    /**
     * The guest's marketing push switch: the screen turns the consent off at once, or asks for it
     * (the agree dialog, or the system settings while notifications are off) and then sets it.
     */
    fun eventMarketingSwitchListener() {
        sendEffect(MyPageEffect.ShowDialogEffect.ShowDialogDefault)
    }

    /** A tap on an order state opens the order list on that state. */
    fun orderStateClickListener(orderState: Int, name: String) {
        sendEffect(MyPageEffect.NavigateEffect.GoToDeliveryListPage(orderState))
    }

    /** The guest's login button. */
    fun goToLogin() {
        sendEffect(MyPageEffect.Click.Login)
    }

    /** The guest's sign-up button. */
    fun goToJoin() {
        sendEffect(MyPageEffect.Click.Join)
    }

    /** The member's name row opens the profile edit page. */
    fun goToProfileEdit() {
        sendEffect(MyPageEffect.Click.ProfileEdit)
    }

    /** The bookmark button moves to the bookmark tab. */
    fun goToBookMark() {
        sendEffect(MyPageEffect.Activity.MoveToBookMark)
    }

    /** The order/delivery search button: the same page as the menu's order/delivery row. */
    fun goToDeliverySearch() {
        menuItemClickListener(ReviewType.Delivery)
    }

    /** A menu row: the screen opens its page by type, with the guest flag and the banners held. */
    fun menuItemClickListener(type: ReviewType) {
        sendEffect(
            MyPageEffect.NavigateEffect.GoToMenuDetailPage(type, !isLoggedIn(), uiState.banners.getValue(this))
        )
    }

    /** The banner last reported as shown, so a recomposition with the same list reports nothing. */
    private var shownBanner: BannerData? = null

    /**
     * The guest page's banner belt was drawn: its first banner's impression goes out once for each
     * new banner list.
     */
    fun onBannersShown(banners: List<BannerData>?) {
        val banner = banners?.firstOrNull() ?: return
        if (banner == shownBanner) return
        shownBanner = banner
        BannerEvent.SendImpressionBannerEvent(
            banner,
            ClickTracker.BELT,
            0,
            "노출",
            "'하루배송 배송지연 책임보상' 조닝",
            NavItem.MyPage
        ).track()
    }

    /**
     * The guest's push switch was drawn with isMarketingPushOn: when the consent stored in the
     * session has changed since (another page set it), the switch takes the stored value.
     */
    fun onMarketingPushShown(isMarketingPushOn: Boolean) {
        val isAgreed = session.isMarketingPushAgreed()
        if (isAgreed != isMarketingPushOn) {
            updateState(uiState.isAgreeNotification) { _: Boolean -> isAgreed }
        }
    }

    /** The floating 1:1 consult button: opens the 1:1 consult screen. */
    fun onIxvaVexClick() {
        sendCommonEvent(NavigationEffect2.ActivityEffect.ShowFragment(NavigationAction(R.id.action_global_ixvaVexFragment)))
    }
}

/**
 * The my-page order row: the tab of each counted state (the state's id is the tab's code) with its
 * count; a state the app has no tab for is left out.
 */
private fun OrderStateCountResponse.toOrderStates(): List<ExchangeItem> =
    data.mapNotNull { state ->
        ExchangeItem.entries.firstOrNull { it.code == state.id }?.apply { count = state.count }
    }

/**
 * The my-page effects come from Java Function0 suppliers, whose invoke returns Object, and from
 * Kotlin ones typed () -> Any; each supplies a MyPageEffect, which is sent as the effect.
 */
@Suppress("UNCHECKED_CAST")
private fun MyPageViewModel.sendEffect(effect: Function0<Any?>) = sendEffect(effect as () -> Tagged)

/**
 * The request's flow with the loading state shown while it runs, as catchFlow reports it.
 */
private fun <T> MyPageViewModel.handleLoading(flow: Flow<T>): Flow<T> = catchFlow(flow)

/**
 * The repositories hand these requests out as untyped flows; each emits the request's Result.
 */
@Suppress("UNCHECKED_CAST")
private fun mapToResult(flow: Flow<*>): Flow<Result<*>> = flow as Flow<Result<*>>
