package app.home

import androidx.lifecycle.viewModelScope
import api2.DeliveryApi
import api2.RequestFactory
import api2.ShopApi
import app.base.ui.PagerScreenEvent
import app.base.ui.PagerScreenState
import app.base.ui.SavedValueState
import app.model.Result
import app.tabs.TabViewModel
import brandi.response.BrandiHomeData
import brandi.response.ProductListData
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import kr.co.quavorix.brandi_app.app.base.database.table.ProductDataTable

/**
 * Home feed (HomeScreen). The three domain interfaces come from TripleDependencyModeDefinition
 * in constructor order. Recommendations are paged by RecommendProductsCoroutine, 30 ids per step:
 * loadState counts the steps (starting at 1) and loadedCount the products received so far.
 */
class HomeComposeViewModel(
    val requestFactory: RequestFactory,
    val homeDataSource: ShopApi,
    val deliveryApi: DeliveryApi,
) : TabViewModel() {

    /** The products the recommendations are based on, if the feed already holds some. */
    var cachedItems: List<ProductListData.ProductDataBean>? = null

    /** Ids of recently seen products, used when no cached products exist. */
    var recentKeywords: List<String>? = null

    var loadState: Int = 1
    var loadedCount: Int = 0

    /** The running home request; the screen cancels it when it leaves composition. */
    var activeJob: Job? = null

    val homeState: HomeState
        get() = getState()

    /** The state the loaders and the today timer write to; the same HomeState. */
    val screenState: HomeState
        get() = homeState

    /** One-off effects for the screen. */
    val effects = effectFlow

    override fun createInitialState(): PagerScreenState = HomeState(
        todayData = nullState(),
        homePersonal = nullState(),
        productList = createValueState(emptyList()),
        similarProduct = nullState(),
        isSponsored = createValueState(false),
        similarProductScrollPosition = createValueState(null),
        isTodayDeliveryTimerVisible = createValueState(false),
        todayDeliveryTimerTime = createValueState(""),
        todayDeliveryTimerTitle = createValueState(""),
        recommendTitle = createValueState(""),
    )

    /** Values that arrive with the first response start out empty. */
    @Suppress("UNCHECKED_CAST")
    private fun <T> nullState(): SavedValueState<T> = createValueState<T?>(null) as SavedValueState<T>

    /** The screen's events are handled by the base view model. */
    override fun onEvent(event: PagerScreenEvent) {
        when (event) {
            is HomeTodayTimerState.TodayDeliveryTimerVisible -> showTodayDeliveryTimer(event)
            is HomeTodayTimerState.TodayDeliveryTimerHidden -> hideTodayDeliveryTimer()
            else -> {}
        }
    }

    /** The countdown behind the today-delivery timer, while one runs. */
    private var deliveryTimer: SessionCountdownTimer? = null

    /**
     * Shows the timer for the current fast delivery, as the timer layout does: the title is the
     * expected arrival ("이후 " + text), the time counts down the remaining seconds.
     */
    private fun showTodayDeliveryTimer(event: HomeTodayTimerState.TodayDeliveryTimerVisible) {
        deliveryTimer?.cancel()
        deliveryTimer = null
        val fastDelivery = event.todayDeliveryData?.takeIf { it.isFastDeliveryAvailable() }?.currentFastDelivery()
        val expected = if (fastDelivery?.isNextArrivalTimeElapsed == true) fastDelivery.next_arrival_expected_text_type_d else fastDelivery?.arrival_expected_text_type_d
        if (!event.isVisible || fastDelivery == null || expected.isNullOrBlank()) {
            hideTodayDeliveryTimer()
            return
        }
        updateState(homeState.todayDeliveryTimerTitle) { "이후 $expected" }
        updateState(homeState.isTodayDeliveryTimerVisible) { true }
        deliveryTimer = SessionCountdownTimer(this, event.todayDeliveryData.remainingSeconds() * 1000L).also { it.start() }
    }

    private fun hideTodayDeliveryTimer() {
        deliveryTimer?.cancel()
        deliveryTimer = null
        updateState(homeState.isTodayDeliveryTimerVisible) { false }
    }

    /** Reads the current value of one of the screen state's values. */
    fun <T> getState(ref: SavedValueState<T>): T = readState(ref)

    /** A reload starts the recommendations over. */
    override fun onClear() {
        loadState = 1
        loadedCount = 0
        updateState(homeState.productList) { emptyList() }
    }

    /**
     * The first page is the home feed (brandi/home) itself; its top zoning's products are what the
     * recommendations follow. Later pages are further recommendations.
     */
    override fun loadData() {
        activeJob = viewModelScope.launch {
            if (isFirstPageIndex(pageIndex)) {
                filteredFlow(catchFlow(homeDataSource.fetchDefaultMap() as Flow<Result<BrandiHomeData>>)).collect { result ->
                    when (result) {
                        is Result.Success -> {
                            homeState.todayData.updateValue(result.data.data)
                            cachedItems = result.data.data.manualTopZoning?.products
                        }
                        is Result.Error -> handleServerData(result, null)
                    }
                }
                recentKeywords = getSession().database.productHistoryDao.getRecentProducts(900L, ProductDataTable.DataType.RECENT_PRODUCT).mapNotNull { it.productId }
            }
            RecommendProductsCoroutine(this@HomeComposeViewModel).run()
        }
    }

    init {
        initialize()
    }
}
