/*
 * Shows a horizontal tab pager with one tab per parent category and routes the view model's events
 * to the view models of the pages. composeContent reads the category list, builds a Compose pager
 * state whose page count follows that list, and starts an effect that collects viewModel.uiState.
 * Each event either goes to every page in pagerHost or to the page at one index, so a page's
 * position in pagerHost is treated as its pager index. The pagerHost list is the same instance
 * handed to HorizontalTabPager and returned by getItems.
 */
package kr.co.quavorix.brandi_app.app.page.main_today_frag

import analytics.payback.PaybackComponent
import analytics.payback.NavItem
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.base.ui.BaseComposeScreen
import app.base.ui.PagerController
import app.base.ui.PagerController2
import app.base.ui.PagerHost
import tracking.BreadcrumbSource
import app.compose.lambda.FilterResultCallback
import app.compose.lambda.TopBarLambdas
import app.navigation.FilterNavigationEvent
import app.category3.FilterType
import app.product.tab.TodayViewModel
import app.sheet.FilterSheetCallback
import app.tabs2.HorizontalTabPager
import kr.co.quavorix.brandi_app.app.page.oversea_frag.PagerEvent
import app.theme.AppColors
import app.compose.lambda.ThreeSlotBar
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.dp

class TodayCategoryListPagerScreen(
    tracker: PaybackComponent,
    val viewModel: TodayCategoryViewModel,
    private val pagerHost: SnapshotStateList<PagerHost>
) : BaseComposeScreen(), PagerController {
    override fun getNavigator() = viewModel

    @Composable
    override fun EmptyContent() {
        ThreeSlotBar(
            first = { TodayCategoryTopBarContent(this@TodayCategoryListPagerScreen) },
            third = TopBarLambdas.endContent,
        )
    }

    @Composable
    override fun composeContent() {
        val categories = viewModel.categoryStates.parentCategoryList.read(this)
        // With an empty category list nothing is drawn, and no pager state or event effect is
        // created. This means events from uiState are not collected until categories arrive.
        if (categories.isNotEmpty()) {
            val coroutineScope = rememberCoroutineScope()
            // The page-count lambda reads the current categories, so the pager follows the list's
            // size when it changes.
            val pagerState = rememberPagerState(initialPage = 0) { categories.size }
            TodayCategoryListEffect(pagerState)
            HorizontalTabPager(
                parentsPagerScreen = this,
                pagerScreenList = pagerHost,
                pagerState = pagerState,
                coroutineScope = coroutineScope,
                tabPadding = PaddingValues(horizontal = 8.dp),
                tabTitleGetter = { index -> categories[index].name.orEmpty() },
                pageIndex = pagerState.currentPage,
                offscreenPageLimit = 10,
                backgroundColor = AppColors.pagerBackground,
                onTabClick = viewModel::setCurrentPage,
            )
        }
    }

    @Composable
    fun TodayCategoryListEffect(pagerState: PagerState) {
        // Keyed on the flow instance, so collection restarts only if viewModel.uiState returns a
        // different flow. Collection is cancelled when this composable leaves composition.
        LaunchedEffect(viewModel.uiState) {
            viewModel.uiState.onEach { event ->
                if (event is TodayCategoryEvent.FilterChangeEvent.ChangeOrderFilter) {
                    val orderFilter = event.orderFilter
                    // The order filter is sent to every page so they all share one sort; pages
                    // whose view model is not a TodayViewModel are skipped.
                    for (page in pagerHost) {
                        (page.navigator as? TodayViewModel)
                            ?.sendEvent(PagerEvent.OrderProductFilter(orderFilter))
                    }
                    // Each event is handled by exactly one branch, and the early returns stop it
                    // from reaching the checks below.
                    return@onEach
                }
                if (event is TodayCategoryEvent.FilterChangeEvent.ChangeDefaultFilter) {
                    val productFilter = event.productFilter
                    // For example, with three pages and currentPage 1, pages 0 and 2 receive
                    // ProductFilterInOtherPager and page 1 receives DefaultProductFilter. The
                    // visible page is judged by the Compose pager state at the moment the event
                    // arrives.
                    pagerHost.forEachIndexed { index, page ->
                        val pageViewModel = page.navigator as? TodayViewModel
                        // The visible page applies the filter, the others only store it
                        if (pagerState.currentPage != index) {
                            pageViewModel?.sendEvent(PagerEvent.ProductFilterInOtherPager(productFilter))
                        } else {
                            pageViewModel?.sendEvent(PagerEvent.DefaultProductFilter(productFilter))
                        }
                    }
                    return@onEach
                }
                // Events that are neither ChangeTab nor GoToFilter are dropped here without any
                // effect.
                if (event !is TodayCategoryEvent.ChangeTab) {
                    if (event is TodayCategoryEvent.FilterChangeEvent.GoToFilter) {
                        val productFilter = event.productFilter
                        // Default opens the filter screen, Order the sort sheet.
                        when (event.filterType) {
                            FilterType.Default -> FilterNavigationEvent.GoToDefaultFilterEvent(
                                productFilter,
                                FilterResultCallback(this@TodayCategoryListPagerScreen)
                            ).navigate()
                            FilterType.Order -> FilterNavigationEvent.GoToOrderFilterEvent(
                                productFilter,
                                FilterSheetCallback(this@TodayCategoryListPagerScreen)
                            ).navigate()
                        }
                    }
                    return@onEach
                }
                // Past the check above, event is smart-cast to ChangeTab, which supplies index and
                // categoryData. scrollToPage suspends and jumps without animation, so the page is
                // selected before it is told about the category.
                pagerState.scrollToPage(event.index)
                val categoryData = event.categoryData
                if (categoryData != null) {
                    // getOrNull avoids an exception when the index is outside pagerHost. For
                    // example, index 3 with two pages sends nothing.
                    pagerHost.getOrNull(event.index)?.navigator
                        ?.sendEvent(PagerEvent.FirstCategoryTab(categoryData))
                }
            }.collect()
        }
    }

    /**
     * This returns the view model itself, not the Compose PagerState created in composeContent.
     */
    val pagerState: PagerController2
        get() = viewModel

    override fun getEvents(): BreadcrumbSource = NavItem.DawnDelivery
    fun getItems(): SnapshotStateList<PagerHost> = pagerHost

    /**
     * This value comes from the view model's currentTab rather than from the Compose pager state.
     * The two can differ between a scroll and the view model being updated, for example through
     * setCurrentPage on a tab click.
     */
    override val currentPage: Int
        get() = viewModel.currentTab

    override val isNestedScrollEnabled: Boolean = true
}
