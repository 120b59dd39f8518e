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
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.koin.core.component.inject
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.lifecycle.viewModelScope
import app.base.ui.BaseComposeScreen
import app.base.ui.PagerHost
import app.base.ui.PagerController2
import app.category3.BannerCarousel
import app.category3.BannerSection
import app.product3.GridColumns
import app.product3.ProductItem
import app.product3.ProductTag
import app.productui.SimilarProductsSection
import app.productui.renderQuickMenuSlider
import app.status.ClickTracker
import analytics.payback.NavItem
import brandi.response.BannerData
import brandi.response.BannerZoningBean
import brandi.response.BrandiHomeData
import brandi.response.TodayDeliveryData
import kr.co.quavorix.brandi_app.app.page.main_home_frag.home.TodayDeliveryObserver
import cart.CartViewModel
import brandi.response.ProductListData.ProductDataBean
import app.navigation.NavigationEvent3
import app.navigation.UiEvent
import app.theme.AppColors
import analytics.payback.PaybackComponent
import tracking.BreadcrumbSource
import kr.co.quavorix.brandi_app.app.page.MainViewModel
import kr.co.quavorix.brandi_app.app.page.config_frag.config.ConfigListViewModel
import kr.co.quavorix.brandi_app.app.page.config_frag.config.TrackingEvent
import kr.co.quavorix.brandi_app.app.page.main_home_frag.HomeViewModel

class HomeScreen(
    tracker: PaybackComponent,
    private val activityViewModel: MainViewModel,
    private val parentPagerViewModel: HomeViewModel
) :
    BaseComposeScreen(), PagerHost {

    private val homeViewModel: HomeComposeViewModel by inject()
    private val cartViewModel: CartViewModel by inject()
    private val configViewModel: ConfigListViewModel by inject()

    /**
     * Products in addProductSections are chunked into rows of this many, and each product's index
     * is counted from it.
     */
    private val columnCount = 2
    /**
     * Despite its name, this is the number of products per row in the manual top zoning, both for
     * chunking and for the running index.
     */
    private val rowCount = 3
    /**
     * Middle-zoning banners are laid out two per row, the same width as a product row.
     */
    private val itemsPerRow = columnCount

    /**
     * The base screen is driven by this view model, and its home state, effects and active job are
     * read and written throughout.
     */
    override fun getNavigator(): HomeComposeViewModel = homeViewModel

    /**
     * The same NavItem.HomeRoot value is also handed to every banner and product below as their
     * tracker.
     */
    override fun getEvents(): BreadcrumbSource = NavItem.HomeRoot

    /**
     * Three effects are started before the layout. The Box then stacks the product list first and
     * the timer over it, so the timer covers the bottom of the list rather than pushing it up.
     */
    @Composable
    override fun composeContent() {
        val context = LocalContext.current
        // Both scroll states are remembered here so they survive recomposition. They are shared by
        // ProductEffect, which moves them, and by the list and similar-products section, which
        // display them.
        val scrollState = rememberScrollState()
        val homeListState = rememberLazyListState()

        // Entering hides the timer until the today data decides on it (TodayDeliveryEffect);
        // leaving cancels the running home request.
        DisposableEffect(this) {
            // Keyed on the screen instance, so this runs once when the screen enters composition,
            // not on every recomposition.
            navigator.send(HomeTodayTimerState.TodayDeliveryTimerHidden)
            JobCancelCallback(this@HomeScreen)
        }
        // These effects only start collectors and observers. Their order here does not change what
        // any of them sees.
        TodayDeliveryEffect()
        ConfigListEffect()
        ProductEffect(homeListState, scrollState, context)

        Box(modifier = Modifier.fillMaxSize()) {
            // The list takes the whole Box. The timer, when shown, is aligned to its bottom
            // centre.
            ProductDetailContent(homeListState, scrollState)

            // Visibility is read from home state on each recomposition. A hide event from the
            // effects or the dismiss callback removes the timer on the next frame.
            if (navigator.homeState.isTodayDeliveryTimerVisible.value(this@HomeScreen)) {
                // Title and time come from the same home state. The two callbacks are passed as
                // function references.
                TodayDeliveryTimer(
                    Modifier.align(Alignment.BottomCenter),
                    navigator.homeState.todayDeliveryTimerTitle.value(this@HomeScreen),
                    navigator.homeState.todayDeliveryTimerTime.value(this@HomeScreen),
                    ::goToCart,
                    ::todayDeliveryTimerDismiss
                )
            }
        }
    }

    /**
     * Position of this screen inside the parent pager.
     */
    override val page: Int
        get() = 0

    /**
     * The parent pager view model acts as the pager controller for this page.
     */
    override val pagerController: PagerController2
        get() = parentPagerViewModel

    /** The activity's today-delivery data the timer counts down to. */
    fun todayDeliveryData(): TodayDeliveryData? =
        activityViewModel.todayInfo.value.takeIf { activityViewModel.isLoggedIn() }

    /** The timer opens the cart. */
    private fun goToCart() {
        // Nothing in home state changes here, and the timer stays as it is.
        NavigationEvent3.GoToCartEvent.sendEvent()
    }

    /** Closing the timer hides it for this visit. */
    private fun todayDeliveryTimerDismiss() {
        // The same event as on entering the screen, so the timer stays hidden until another
        // visible event arrives.
        navigator.send(HomeTodayTimerState.TodayDeliveryTimerHidden)
    }

    @Composable
    private fun ConfigListEffect() {
        // Captured during composition so the string resource can be resolved inside the coroutine.
        val context = LocalContext.current
        // Collection restarts only if the configScope instance changes, and it is cancelled when
        // the screen leaves composition.
        LaunchedEffect(configViewModel.configScope) {
            // Every event other than PushToast is ignored.
            configViewModel.configScope.onEach { event ->
                if (event is TrackingEvent.TrackerEvent.PushToast) {
                    // The toast text is the resource string followed by the completed time in
                    // parentheses, as "<text> (<completedTime>)".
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
        // Keyed on the effects flow, so one collector runs for as long as the screen is composed.
        LaunchedEffect(navigator.effects) {
            navigator.effects.onEach {
                when (it) {
                    is HomeEffect.SimilarProductPositionMove -> {
                        // Scrolling by the negative of the current value brings the scroll state
                        // back to zero, so a value of 240 becomes scrollBy(-240f). This happens
                        // before the list is repositioned.
                        scrollState.scrollBy(-scrollState.value.toFloat())
                        // The row index stored by onSearchSimilarProduct when the search began.
                        val position = navigator.homeState.similarProductScrollPosition.value(this@HomeScreen)
                        val similarProducts = it.data.productList
                        // With no similar products the stored position is cleared.
                        // Otherwise the list jumps to the stored row, but only when a position has
                        // been recorded.
                        if (similarProducts.isNullOrEmpty()) {
                            navigator.updateState(navigator.homeState.similarProductScrollPosition) { null }
                        } else if (position != null) {
                            // The list jumps without animation. The offset argument is in pixels.
                            homeListState.scrollToItem(position, -8)
                        }
                    }
                    else -> {}
                }
            }.collect()
        }
    }

    /**
     * A product card's similar-products button: the row in view is kept as the position to come
     * back to, and the similar products of that product are searched.
     */
    fun onSearchSimilarProduct(product: ProductDataBean, key: String, listState: LazyListState) {
        // A product without an id starts no search and records no position.
        val productId = product.id ?: return
        // The row in view is stored before the search starts, so the position is already there
        // when the SimilarProductPositionMove effect arrives.
        navigator.updateState(navigator.homeState.similarProductScrollPosition) { listState.firstVisibleItemIndex }
        // The search runs in the view model's scope. The reference in activeJob is replaced by
        // this new job.
        navigator.activeJob = navigator.viewModelScope.launch { SimilarProductsCoroutine(navigator, productId).run() }
    }

    @Composable
    fun ProductDetailContent(
        listState: LazyListState,
        scrollState: ScrollState
    ) {
        // All state is read before the LazyColumn. A change to any of these values recomposes the
        // list.
        val homeState = navigator.homeState
        val similarItem: SimilarProductData? = homeState.similarProduct.value(this)
        val productList = homeState.productList.value(this)
        val recommendTitle = homeState.recommendTitle.value(this)

        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .background(AppColors.onStart),
            state = listState
        ) {
            // Every section depends on the today data. While it is null the list has no items at
            // all.
            val today: BrandiHomeData.TodayDataBean? = homeState.todayData.value(this@HomeScreen)
            if (today != null) {
                mainBannerItem(today)
                // Only non-member data with at least one thin banner adds this item, and only the
                // first banner is used.
                today.nonmember?.thin_banners?.firstOrNull()?.let { guestThinBannerItem(listState, it) }
                // Added whenever today data exists, whatever quickMenus holds.
                shortcutsItem(today)
                today.manualTopZoning?.let { zoning ->
                    // When the zoning has no title, this fixed text is used.
                    titleItem(zoning.posiTitle ?: "예시몰은 전 상품 무료배송!", zoning.posiLinkName, zoning.posiLinkType, zoning.posiLink)
                    // Products are chunked into rows of rowCount, so 7 products give rows of 3, 3
                    // and 1. Null products give no rows, but the title is still added.
                    manualTopZoningItems(zoning.products.orEmpty().chunked(rowCount), listState)
                }
                // The fixed keys let the list keep each banner's item identity across updates.
                subThinBanner1Item(listState, today, "todayMid1")
                today.middle_zoning?.let { middleZoningItems(it) }
                subThinBanner2Item(listState, today, "todayMid2")
                // A blank recommend title adds no title item, but the product rows below are still
                // added.
                if (recommendTitle.isNotBlank()) titleItem(recommendTitle, null, null, null)
                // An itemModifierId of 0 makes product indices start at 0.
                addProductSections(scrollState, listState, similarItem, productList, "todayProducts", 0)
            }
        }
    }

    @Composable
    fun TodayDeliveryEffect() {
        val lifecycleOwner = LocalLifecycleOwner.current
        // Each new todayInfo value recomposes the screen and restarts the LaunchedEffect below
        // with that value.
        val todayDataFlow by activityViewModel.todayInfo.collectAsState()
        LaunchedEffect(key1 = todayDataFlow) {
            activityViewModel.run {
                val isMember = isLoggedIn()
                // The timer data is passed only for members. It is marked visible only while
                // remainingSeconds is above zero.
                if (isMember) {
                    // The data is always passed for members, and only the flag depends on the
                    // seconds left. For example, 0 seconds gives false and 90 gives true.
                    navigator.sendEvent(HomeTodayTimerState.TodayDeliveryTimerVisible(todayDataFlow.remainingSeconds() > 0L, todayDataFlow))
                } else {
                    // Non-members get the event with its default arguments and no data.
                    navigator.sendEvent(HomeTodayTimerState.TodayDeliveryTimerVisible())
                }
            }
        }

        // Resuming shows the timer again for members, pausing hides it.
        DisposableEffect(lifecycleOwner.lifecycle) {
            val resumeObserver = TodayDeliveryObserver(this@HomeScreen)
            lifecycleOwner.lifecycle.addObserver(resumeObserver)
            // Removing the observer on dispose keeps it from outliving this composition.
            onDispose { lifecycleOwner.lifecycle.removeObserver(resumeObserver) }
        }

        // subscribe to lifecycle change
        DisposableEffect(lifecycleOwner.lifecycle) {
            // A destroy event sends the same default visible event that non-members get.
            val observer = LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_DESTROY) {
                    navigator.sendEvent(HomeTodayTimerState.TodayDeliveryTimerVisible())
                }
            }
            lifecycleOwner.lifecycle.addObserver(observer)
            onDispose {
                // Leaving composition sends that default event once more before the observer is
                // removed.
                navigator.sendEvent(HomeTodayTimerState.TodayDeliveryTimerVisible())
                lifecycleOwner.lifecycle.removeObserver(observer)
            }
        }
    }

    /**
     * A null or empty banner list adds no item.
     */
    private fun LazyListScope.mainBannerItem(today: BrandiHomeData.TodayDataBean) {
        val banners = today.main_banners
        if (banners.isNullOrEmpty()) return
        // The height uses integer math, so a 411 dp wide screen gives 411*180/360 = 205 dp, with
        // the fraction dropped.
        item {
            // Banner height keeps a 360:180 ratio to the screen width
            val modifier = Modifier
                .fillMaxWidth()
                .height((LocalConfiguration.current.screenWidthDp * 180 / 360).dp)
            // The banners are passed to the carousel as an immutable list.
            BannerCarousel(modifier, banners.toImmutableList(), NavItem.HomeRoot)
        }
    }

    private fun LazyListScope.guestThinBannerItem(listState: LazyListState, banner: BannerData) {
        item {
            // The item has no key. Its position follows from the items added before it.
            BannerSection(
                "guestThinBanner",
                listState,
                banner,
                null,
                NavItem.HomeRoot,
                ClickTracker.BELT
            )
        }
    }

    private fun LazyListScope.shortcutsItem(today: BrandiHomeData.TodayDataBean) {
        item {
            renderQuickMenuSlider(today.quickMenus)
        }
    }

    /**
     * Used both for the manual top zoning and for the recommend title. Link fields may be null.
     */
    private fun LazyListScope.titleItem(title: String, linkText: String?, linkType: String?, link: String?) {
        item {
            ZoningTitle(title, linkText, linkType, link)
        }
    }

    /**
     * Only the first mid banner is shown. Nothing is added when the list is null or empty.
     */
    private fun LazyListScope.subThinBanner1Item(listState: LazyListState, today: BrandiHomeData.TodayDataBean, key: String) {
        // The key is passed in by the caller, here "todayMid1".
        val banner = today.sub_banners_1?.firstOrNull() ?: return
        item(key = key) {
            BannerSection("SubThinBanner1", listState, banner, null, NavItem.HomeRoot, ClickTracker.BELT)
        }
    }

    /**
     * Works like subThinBanner1Item but reads sub_banners_2, adding nothing when that list is null
     * or empty.
     */
    private fun LazyListScope.subThinBanner2Item(listState: LazyListState, today: BrandiHomeData.TodayDataBean, key: String) {
        val banner = today.sub_banners_2?.firstOrNull() ?: return
        item(key = key) {
            BannerSection("SubThinBanner2", listState, banner, null, NavItem.HomeRoot, ClickTracker.BELT)
        }
    }

    private fun LazyListScope.manualTopZoningItems(
        rows: List<List<ProductDataBean>>,
        listState: LazyListState
    ) {
        // Rows are keyed "manualTopZoning0", "manualTopZoning1" and so on, so the keys depend only
        // on the row's position.
        itemsIndexed(
            rows,
            key = { index, _ -> "manualTopZoning$index" },
            contentType = { _, _ -> "manualTopZoning" }
        ) { rowIndex, row ->
            Row(Modifier.fillMaxWidth()) {
                row.forEachIndexed { index, product ->
                    val position = rowCount * rowIndex + index
                    ProductItem(
                        modifier = Modifier.weight(1f),
                        index = position,
                        columnKey = "manualTopZoning$rowIndex",
                        imageIndex = index,
                        productData = product,
                        countType = ProductTag.TodayTag,
                        spacing = GridColumns.THREE,
                        tracker = NavItem.HomeRoot,
                        listState = listState
                    )
                }
            }
        }
    }

    /** The middle zoning: its name as a title, then its banners two to a row. */
    private fun LazyListScope.middleZoningItems(zoning: BannerZoningBean) {
        // The title item is added only when the zoning has a name.
        zoning.name?.let { titleItem(it, zoning.link?.name, zoning.link?.type, zoning.link?.value) }
        // The banners are chunked in pairs, so 5 banners give rows of 2, 2 and 1. With weight 1f,
        // a lone banner fills the whole last row.
        itemsIndexed(
            zoning.banners.orEmpty().chunked(itemsPerRow),
            key = { index, _ -> "middleZoning$index" },
            contentType = { _, _ -> "middleZoning" }
        ) { rowIndex, row ->
            Row(Modifier.fillMaxWidth()) {
                row.forEach { banner ->
                    MiddleZoningBanner(Modifier.weight(1f), banner)
                }
            }
        }
    }

    /**
     * One keyed row item is added per chunk of columnCount products. A similar-products item may
     * follow any row. A final row with one product fills the full width.
     */
    private fun LazyListScope.addProductSections(
        scrollState: ScrollState,
        listState: LazyListState,
        similarItem: SimilarProductData?,
        productList: List<ProductDataBean>?,
        bannerType: String,
        itemModifierId: Int
    ) {
        // The flag is reset to false after every insertion, so it is false each time it is
        // assigned. The similar-products block is therefore added after the row item of every
        // product whose id matches the product the similar products were searched for.
        var isDisplayed = false
        // Null when no similar search has produced data.
        val parentProductId = similarItem?.recommendProductId
        // Row keys are bannerType plus the row index, as "todayProducts0", "todayProducts1" and so
        // on.
        productList?.chunked(columnCount).orEmpty().forEachIndexed { index, list ->
            item(key = bannerType + index, contentType = "PRODUCT TYPE") {
                Row(Modifier.fillMaxWidth()) {
                    list.forEachIndexed { column, product ->
                        ProductItem(
                            modifier = Modifier.weight(1f),
                            index = columnCount * index + column + itemModifierId,
                            columnKey = bannerType + index,
                            imageIndex = column,
                            productData = product,
                            countType = ProductTag.TodayTag,
                            tracker = NavItem.HomeRoot,
                            navigator = ::onSearchSimilarProduct,
                            listState = listState
                        )
                    }
                }
            }
            // The check runs after the row item is added, so the similar block lands directly
            // below the matching product's row.
            list.forEach { singleItem ->
                isDisplayed = singleItem.id == parentProductId && !isDisplayed
                if (isDisplayed){
                    // An empty or null result list adds no item, even for a matching product.
                    val productListItem: List<ProductDataBean>? = similarItem?.productList
                    if (!productListItem.isNullOrEmpty()) {
                        // This item has no key and is placed by its position in the list.
                        item(key = null, contentType = "SimilarProducts") {
                            SimilarProductsSection(
                                similarProductList = productListItem,
                                scrollState = scrollState,
                                listState = listState,
                                title = null,
                                topPadding = 0,
                                productColumnKey = bannerType + index,
                                onItemClick = ::onSearchSimilarProduct,
                                productItemHandler = NavItem.HomeRoot,
                                itemLabel = null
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
