package kr.co.quavorix.brandi_app.app.page.main_home_frag

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.base.ui.BaseComposeScreen
import app.tabs.DelegatingTabViewModel
import app.base.ui.PagerController
import app.base.ui.PagerHost
import app.base.ui.PagerController2
import app.home.HomeScreen
import app.home2.StoreListScreen
import app.navigation.UiEvent
import app.tabs2.HorizontalTabPager
import app.compose.lambda.ThreeSlotBar
import app.ui.widgets.ComposableLambdas
import analytics.payback.NavItem
import analytics.payback.PaybackComponent
import tracking.BreadcrumbSource
import app.shop.discount.SpecialPriceScreen
import app.ui.ScreenMetrics
import app.page.best.CategoryPage
import event.EventComposeScreen
import newproduct.NewProductScreen
import kr.co.quavorix.brandi_app.app.page.MainViewModel
import app.filter.ProductFilter

class HomePagerScreen(
    fragment: HomeComposeFragment,
    tracker: PaybackComponent,
    private val viewModel: HomeViewModel,
    activityViewModel: MainViewModel
) : BaseComposeScreen(), PagerController {

    val tabs = mutableStateListOf<PagerHost>()
    private val swipeEnabled = true
    /**
     * Titles are looked up by page index, so this list must keep the same order and length (six)
     * as the tabs added in init.
     */
    private val tabTitles = arrayListOf("홈", "베스트", "세일", "이벤트", "신상", "스토어")

    init {
        // The order of these additions fixes each page index (0 is HomeScreen, 5 is
        // StoreListScreen), and SwitchTab positions and tab titles both rely on it.
        tabs += HomeScreen(tracker, activityViewModel, viewModel)
        tabs += CategoryPage(tracker, activityViewModel, viewModel)
        tabs += SpecialPriceScreen(tracker, activityViewModel, viewModel)
        tabs += EventComposeScreen(tracker, activityViewModel, viewModel)
        tabs += NewProductScreen(tracker, activityViewModel, viewModel)
        tabs += StoreListScreen(tracker, activityViewModel, viewModel)
    }

    @Composable
    fun MviEffect(pagerState: PagerState) {
        // Keyed on the flow instance, so collection starts once while this composable is shown and
        // restarts only if effects is replaced.
        LaunchedEffect(viewModel.effects) {
            viewModel.effects.collect { event ->
                when (event) {
                    is HomeEvent.SwitchTab -> {
                        // tabPosition indexes tabs directly, so a value outside 0..5 throws here.
                        // The target tab receives the filter before the pager scrolls to it.
                        tabs[event.tabPosition].getNavigator().sendEvent(
                            HomeEffect.SwitchTab(
                                event.tabPosition,
                                event.productFilter,
                                event.lastTrackerType
                            )
                        )
                        pagerState.scrollToPage(event.tabPosition)
                    }

                    is HomeEvent.ShowToast -> {
                        UiEvent.ShowToastEvent(event.message).postEvent()
                    }

                    else -> {
                    }
                }
            }
        }
    }

    /**
     * The page the view model was last given through setCurrentPage.
     */
    override val currentPage: Int
        get() = viewModel.currentPage

    /**
     * A tab click makes that tab the view model's current page.
     */
    private fun onTabClick(page: Int) {
        viewModel.setCurrentPage(page)
    }

    fun getDefaultEvent(): PagerController2 {
        return viewModel
    }

    override fun getNavigator(): HomeViewModel {
        return viewModel
    }

    @Composable
    override fun composeContent() {
        // The page count is read from tabs.size, so adding to or removing from tabs changes the
        // number of pages.
        val pagerState = rememberPagerState(0) { tabs.size }

        // Keyed on pagerState, so this runs each time a pager state is created and always starts
        // on the first tab, even if a saved page was restored.
        LaunchedEffect(pagerState) {
            pagerState.scrollToPage(0)
        }

        MviEffect(pagerState)

        HorizontalTabPager(
            parentsPagerScreen = this,
            pagerScreenList = tabs,
            pagerState = pagerState,
            tabPadding = PaddingValues(horizontal = 2.dp, vertical = 4.dp),
            tabTitleGetter = { index -> tabTitles[index] },
            pageIndex = viewModel.currentPage,
            backgroundColor = Color.White,
            tabRowPadding = PaddingValues(start = 5.dp, top = 1.dp, end = 5.dp, bottom = 0.dp),
            onTabClick = ::onTabClick
        )

    }

    override fun getEvents(): BreadcrumbSource {
        return NavItem.HomeRoot
    }

    fun getItems(): SnapshotStateList<PagerHost> {
        return tabs
    }

    /**
     * This only follows the page the view model was last given through setCurrentPage.
     */
    fun getPageSource(): Int {
        return viewModel.currentPage
    }

    override val isNestedScrollEnabled: Boolean get() {
        return swipeEnabled
    }

    // Any tab other than the first goes back to the first tab instead of leaving the screen.
    override val isTopBarVisible: Boolean get() {
        return when (viewModel.currentPage) {
            // This method is not a pure query: on any page other than 0 it also queues a SwitchTab
            // to page 0 before returning false.
            0 -> true
            else -> {
                viewModel.sendEvent(
                    HomeEffect.SwitchTab(
                        0, null, null
                    )
                )
                false
            }
        }
    }

    @Composable
    override fun EmptyContent() {
        return ThreeSlotBar(
            first = ComposableLambdas.homeLogoLambda,
            third = ComposableLambdas.progressLambda
        )
    }

    /** The tab page at position, or null past the last tab. */
    fun getHostFragment(position: Int): PagerHost? = tabs.getOrNull(position)

    /** Moves the pager to position, as a SwitchTab without a filter. */
    fun setScreenPosition(position: Int) {
        viewModel.sendEvent(HomeEffect.SwitchTab(position, null, null))
    }
}

/** The home pager's tab at position; null when this screen is not the home pager. */
fun BaseComposeScreen.getHostFragment(position: Int): PagerHost? =
    (this as? HomePagerScreen)?.getHostFragment(position)

/** Moves the home pager to position; other screens ignore it. */
fun BaseComposeScreen.setScreenPosition(position: Int) {
    (this as? HomePagerScreen)?.setScreenPosition(position)
}

/** Hands the tab a filter to apply, as the home pager's SwitchTab does before it scrolls there. */
fun PagerHost.setFilter(productFilter: ProductFilter) {
    getNavigator().sendEvent(HomeEffect.SwitchTab(page, productFilter, null))
}
