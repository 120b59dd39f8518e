package app.home

import androidx.compose.foundation.lazy.LazyListScope
import android.content.Context
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.scrollBy
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import org.koin.core.component.inject
import app.base.ui.BaseComposeScreen
import app.base.ui.PagerHost
import app.base.ui.PagerController2
import app.base.ui.BaseLazyColumn
import app.base.ui.GridRow
import app.base.ui.chunked
import app.base.list.ListOptions
import app.base.list.ScreenListState
import app.base.list.rememberScreenListState
import app.banner.BannerType
import cart.CartViewModel
import app.common.ui.LoadingView
import app.common.ui.MainBannerPager
import app.common.ui.ThinBanner
import app.model.Banner
import app.model.HomeZoning
import brandi.response.ProductListData.ProductDataBean
import app.model.TopZoningTitle
import app.navigation.UiEvent
import app.productui.ProductBadge
import app.productui.ProductCard
import app.productui.ProductColumnType
import app.theme.AppColors
import app.today.CategoryShortcuts
import app.today.SubThinBanner
import analytics.payback.PaybackComponent
import app.tracking.TrackingScreens
import app.tracking.mapper.toTrackingData
import app.tracking.page.TrackingPage
import app.zoning.MiddleZoningBanner
import app.zoning.StickyZoningTitle
import app.zoning.TodayDeliveryTimer
import app.zoning.ZoningTitle
import kr.co.quavorix.brandi_app.app.page.MainViewModel
import kr.co.quavorix.brandi_app.app.page.config_frag.config.ConfigListViewModel
import kr.co.quavorix.brandi_app.app.page.config_frag.config.TrackingEvent
import kr.co.quavorix.brandi_app.app.page.main_home_frag.HomeEffect
import kr.co.quavorix.brandi_app.app.page.main_home_frag.HomeViewModel

class HomeScreen(
    tracker: PaybackComponent,
    private val activityViewModel: MainViewModel,
    private val parentPagerViewModel: HomeViewModel
) :
    BaseComposeScreen(), PagerHost {

    /**
     * Koin inject() resolves each view model lazily, on first access.
     */
    private val homeViewModel: HomeComposeViewModel by inject()
    private val cartViewModel: CartViewModel by inject()
    private val configViewModel: ConfigListViewModel by inject()

    /**
     * The top zoning grid uses rowCount as its cards per row (3). The middle zoning grid uses
     * itemsPerRow (2).
     */
    private val columnCount = 2
    private val rowCount = 3
    private val itemsPerRow = columnCount

    override fun getNavigator(): HomeComposeViewModel = homeViewModel

    override val trackingPage: TrackingPage
        get() = TrackingScreens.Home.page

    @Composable
    override fun composeContent() {
        val context = LocalContext.current
        val scrollState = rememberScrollState()
        val homeListState = rememberScreenListState()

        DisposableEffect(this) {
            onDispose { }
        }
        TodayDeliveryEffect()
        ConfigListEffect()
        ProductEffect(homeListState.lazyListState, scrollState, context)

        Box(modifier = Modifier.fillMaxSize()) {
            ProductDetailContent(homeListState, scrollState)

            // The timer is declared after the list inside the Box, so it draws over the list at
            // the bottom.
            if (navigator.homeState.isTodayDeliveryTimerVisible.value(this@HomeScreen)) {
                TodayDeliveryTimer(
                    Modifier.align(Alignment.BottomCenter),
                    navigator.homeState.todayDeliveryData.value(this@HomeScreen),
                    navigator.homeState.todayDeliveryRemainTime.value(this@HomeScreen),
                    ::goToCart,
                    ::todayDeliveryTimerDismiss
                )
            }
        }
    }

    override val page: Int
        get() = 0

    override val pagerController: PagerController2
        get() = parentPagerViewModel

    @Composable
    override fun LoadingContent() {
        LoadingView()
    }

    @Composable
    private fun ConfigListEffect() {
        val context = LocalContext.current
        LaunchedEffect(configViewModel.configScope) {
            configViewModel.configScope.onEach { event ->
                if (event is TrackingEvent.TrackerEvent.PushToast) {
                    // The toast text is the resource string followed by the completed time in
                    // parentheses.
                    val text = context.getString(event.textResource) + " (${event.completedTime})"
                    UiEvent.ShowToastEvent(text).postEvent()
                }
            }.collect()
        }
    }

    @Composable
    private fun ProductEffect(
        homeListState: LazyListState,
        scrollState: ScrollState,
        context: Context
    ) {
        LaunchedEffect(navigator.sendEventFlow) {
            navigator.sendEventFlow.onEach {
                when (it) {
                    is ContentState.ScrollToTop -> {
                        // scrollState.value is the current offset, so scrolling by its negative
                        // returns the outer scroll state to zero.
                        scrollState.scrollBy(-scrollState.value.toFloat())
                        val position = navigator.homeState.similarProductsPosition.value(this@HomeScreen)
                        val similarProducts = it.similarItem.productList
                        // With no similar products, sending -1 clears the stored position.
                        // Otherwise the list jumps to the stored row, but only when a position has
                        // been recorded, meaning it is not -1.
                        if (similarProducts.isNullOrEmpty()) {
                            navigator.sendEvent(SimilarProductsScrolled(-1))
                        } else if (position != -1) {
                            // The -8 offset places the target item a few pixels away from flush
                            // with the top edge.
                            homeListState.scrollToItem(position, -8)
                        }
                    }
                    is ContentState.Product -> {
                        activityViewModel.openProduct(it.item.product, it.item.absolute)
                    }
                    is ContentState.Config -> parentPagerViewModel.sendEvent(HomeEffect.Nothing)
                    is ContentState.Error -> UiEvent.ShowToastEvent(null).postEvent()
                }
            }.collect()
        }
    }

    @Composable
    fun ProductDetailContent(
        listState: ScreenListState,
        scrollState: ScrollState
    ) {
        val homeState = navigator.homeState
        // These two states are shared between the free delivery title, which writes its size and
        // visibility, and the sticky title, which reads the size and can hide it. If there is no
        // free delivery header, the size stays IntSize.Zero.
        var hasCardFocus = remember {
            mutableStateOf(false)
        }
        val size = remember { mutableStateOf(IntSize.Zero) }
        val similarItem = navigator.homeState.similarProducts.value(this)

        BaseLazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .background(AppColors.onStart),
            options = ListOptions(),
            listState = listState
        ) {
            // The list stays empty until today data exists. The call order below sets the
            // on-screen order of the sections.
            val today = homeState.today.value(this@HomeScreen)
            if (today != null) {
                mainBannerItem(today)
                today.guestBanner?.let { guestThinBannerItem(listState, it) }
                shortcutsItem(today)
                today.freeDelivery?.let { freeDeliveryTitleItem(it, hasCardFocus, size) }
                stickyTitleItem(size, hasCardFocus)
                // The chunk size matches the three columns of the grid. A null product list yields
                // no rows.
                manualTopZoningItems(chunked(rowCount, today.topProducts.orEmpty()), listState)
                subThinBanner1Item(listState, today, "todayMid1")
                homeState.topZoningTitle.value(this@HomeScreen)?.let { topZoningTitleItem(it) }
                middleZoningItems(chunked(itemsPerRow, today.middleBanners.orEmpty()))
                subThinBanner2Item(listState, today, "todayMid2")
                today.productTitle?.let { titleItem(it) }
                addProductSections(scrollState, listState.lazyListState, similarItem, today.products, "todayProducts", 0)
            }
        }
    }

    @Composable
    private fun TodayDeliveryEffect() {
        val lifecycleOwner = LocalLifecycleOwner.current
        val todayDataFlow by activityViewModel.todayData.collectAsState()
        // Keyed on the collected value, so the effect re-runs each time today data changes.
        LaunchedEffect(key1 = todayDataFlow) {
            activityViewModel.run {
                val isMember = config.value.isMember()
                // The timer data is passed only for members who have today data. It is marked
                // visible only while remainingSeconds is above zero, and a null count counts as
                // zero.
                if (todayData.value != null && isMember) {
                    navigator.sendEvent(HomeIntent.TodayDeliveryTimerVisible((todayData.value?.remainingSeconds ?: 0L) > 0L, todayData.value))
                } else {
                    navigator.sendEvent(HomeIntent.TodayDeliveryTimerVisible())
                }
            }
        }

        // subscribe to lifecycle change
        DisposableEffect(lifecycleOwner.lifecycle) {
            // The timer intent is reset both when the lifecycle is destroyed and when this
            // composable leaves composition, whichever comes first.
            val observer = LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_DESTROY) {
                    navigator.sendEvent(HomeIntent.TodayDeliveryTimerVisible())
                }
            }
            lifecycleOwner.lifecycle.addObserver(observer)
            // The observer is removed here so it does not outlive the composition. Because the
            // effect is keyed on the lifecycle, it re-registers if the owner changes.
            onDispose {
                navigator.sendEvent(HomeIntent.TodayDeliveryTimerVisible())
                lifecycleOwner.lifecycle.removeObserver(observer)
            }
        }
    }

    /**
     * Integer math on the banner height truncates. A 360dp-wide screen gives 180dp, and 411dp
     * gives 73980 / 360 = 205dp.
     */
    private fun LazyListScope.mainBannerItem(today: HomeZoning.Today) {
        item {
            // Banner height keeps a 360:180 ratio to the screen width
            val modifier = Modifier
                .fillMaxWidth()
                .height((LocalConfiguration.current.screenWidthDp * 180 / 360).dp)
            // A null banner list becomes an empty persistent list, so the pager always receives a
            // list.
            val banners = today.banners?.toImmutableList() ?: persistentListOf()
            MainBannerPager(modifier, banners, TrackingScreens.Home.page)
        }
    }

    private fun LazyListScope.guestThinBannerItem(listState: ScreenListState, banner: Banner) {
        item {
            ThinBanner(
                "guestThinBanner",
                listState.lazyListState,
                banner,
                "띠배너1",
                TrackingScreens.Home.page,
                BannerType.HOME_BELT
            )
        }
    }

    private fun LazyListScope.shortcutsItem(today: HomeZoning.Today) {
        item {
            CategoryShortcuts(today.shortcuts)
        }
    }

    private fun LazyListScope.freeDeliveryTitleItem(
        header: HomeZoning.Today.FreeDelivery,
        stickyVisible: MutableState<Boolean>,
        titleSize: MutableState<IntSize>
    ) {
        item {
            // When the header has no title, this fixed text is used.
            val title = header.title ?: "예시몰은 전 상품 무료배송!"
            ZoningTitle(
                title,
                header.linkText,
                header.linkUrl,
                "최상단상품조닝",
                observe(navigator.homeState.isStickyTitleVisible),
                stickyVisible,
                titleSize,
                this@HomeScreen::onComposableLayoutCoordinatesUpdated
            )
        }
    }

    private fun LazyListScope.stickyTitleItem(
        titleSize: MutableState<IntSize>,
        stickyVisible: MutableState<Boolean>
    ) {
        item {
            // The lambda is remembered so the click handler keeps the same identity across
            // recompositions. It hides the title by writing to the shared state.
            val onClick = remember { { stickyVisible.value = false } }
            StickyZoningTitle(0f, titleSize.value, onClick)
        }
    }

    private fun LazyListScope.topZoningTitleItem(zoningTitle: TopZoningTitle) {
        item {
            val link = zoningTitle.link
            // A null title is shown as an empty string.
            ZoningTitle(zoningTitle.title ?: "", link?.text, link?.url, "최상단상품조닝")
        }
    }

    private fun LazyListScope.titleItem(title: String) {
        item {
            ZoningTitle(title)
        }
    }

    /**
     * Only the first mid banner is shown. The value is null when the list is null or empty.
     */
    private fun LazyListScope.subThinBanner1Item(listState: ScreenListState, today: HomeZoning.Today, key: String) {
        item {
            SubThinBanner(
                "SubThinBanner1",
                listState.lazyListState,
                key,
                BannerType.TODAY_MID_1,
                today.midBanners1?.firstOrNull()
            )
        }
    }

    private fun LazyListScope.subThinBanner2Item(listState: ScreenListState, today: HomeZoning.Today, key: String) {
        item {
            SubThinBanner(
                "SubThinBanner2",
                listState.lazyListState,
                key,
                BannerType.TODAY_MID_2,
                today.midBanners2?.firstOrNull()
            )
        }
    }

    private fun LazyListScope.manualTopZoningItems(
        rows: List<List<ProductDataBean>>,
        listState: ScreenListState
    ) {
        itemsIndexed(
            rows,
            key = { index, _ -> "manualTopZoning$index" },
            contentType = { _, _ -> "manualTopZoning" }
        ) { rowIndex, row ->
            GridRow(columns = rowCount) {
                row.forEachIndexed { index, product ->
                    val position = rowCount * rowIndex + index
                    val trackingData = product.toTrackingData()
                    // Tracking for these cards carries no referrer, a fixed zone name and the
                    // absolute grid position.
                    trackingData.referrer = null
                    trackingData.zoneName = "최상단상품조닝"
                    trackingData.position = position
                    ProductCard(
                        position = position,
                        key = "manualTopZoning$rowIndex",
                        index = index,
                        product = product,
                        badge = ProductBadge.TodayTag,
                        columnType = ProductColumnType.THREE,
                        trackingPage = TrackingScreens.Home.page,
                        listState = listState.lazyListState,
                        trackingData = trackingData
                    )
                }
            }
        }
    }

    private fun LazyListScope.middleZoningItems(rows: List<List<Banner>>) {
        itemsIndexed(
            rows,
            key = { index, _ -> "middleZoning$index" },
            contentType = { _, _ -> "middleZoning" }
        ) { rowIndex, row ->
            GridRow(columns = itemsPerRow) {
                row.forEachIndexed { index, banner ->
                    MiddleZoningBanner(rowIndex * itemsPerRow + index, index, BannerType.MIDDLE, banner)
                }
            }
        }
    }

    private fun LazyListScope.addProductSections(
        scrollState: ScrollState,
        listState: LazyListState,
        similarItem: SimilarProductsDataBean,
        productList: List<ProductDataBean>?,
        bannerType: String,
        itemModifierId: Int
    ) {
        // The flag is reset to false after every insertion, so it is false each time it is
        // assigned. The similar-products block is therefore added after the row item of every
        // product whose id matches parentProductId.
        var isDisplayed = false
        val parentProductId = similarItem.parentProductId
        // Products are split into rows of two. Each row becomes one lazy item keyed bannerType +
        // index, for example "todayProducts0", "todayProducts1". A null list adds no rows.
        productList?.let { chunked(2, it) }.orEmpty().forEachIndexed { index, list ->
            item(key = bannerType + index, contentType = "PRODUCT TYPE") {
                ProductCardList(cardItems = list, itemModifierId = itemModifierId, index = index, bannerType = bannerType, listState = listState)
            }
            list.forEach { singleItem ->
                isDisplayed = singleItem.id == parentProductId && !isDisplayed
                if (isDisplayed){
                    val productListItem: List<ProductDataBean>? = similarItem.productList
                    if (!productListItem.isNullOrEmpty()) {
                        // A null key lets the lazy list fall back to its default key for this
                        // inserted item, so it sits directly after the row that holds the parent
                        // product.
                        item(key = null, contentType = "SimilarProducts") {
                            SimilarProductCards(
                                bannerType = bannerType,
                                index = index,
                                productList = productListItem,
                                scrollState = scrollState,
                                listState = listState
                            )
                        }
                    }
                    // Similar list item will be displayed only once for a particular product
                    isDisplayed = false
                }
            }
        }
    }
}
