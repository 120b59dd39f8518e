/*
 * Hosts the category screen as a horizontal pager of tab screens and fans filter events out to
 * them. composeContent builds the pager state from the saved start index, starts collecting the
 * view model's controller flow, and hands the tabs to HorizontalTabPager. Each collected
 * FilterEvent becomes a CategoryAction sent to the tabs' navigators, a pager scroll, or a filter
 * screen opening. A filter screen's Bundle result comes back through a handler object as a new
 * FilterAction on this view model.
 */
package app.ui.compose

import analytics.payback.NavItem
import analytics.payback.PaybackComponent
import app.base.ui.BaseComposeScreen
import app.base.ui.BaseMviViewModel
import app.base.ui.PagerController
import app.base.ui.PagerHost
import app.category.ui.CategoryAction
import app.category.ui.CategoryListViewModel
import app.tabs2.HorizontalTabPager
import app.theme.AppColors
import app.category3.FilterType
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.ui.unit.dp
import kr.co.quavorix.brandi_app.app.page.MainViewModel
import app.compose.lambda.BackButton
import app.compose.lambda.CartIconWithBadge
import app.compose.lambda.SearchButton
import app.compose.lambda.ThreeSlotBar
import app.navigation.FilterNavigationEvent
import tracking.BreadcrumbSource

class CategoryPagerScreen(
    tracker: PaybackComponent,
    val viewModel: EventRouter,
    activityViewModel: MainViewModel,
    val tabs: SnapshotStateList<PagerHost>
) : BaseComposeScreen(), PagerController {

    val enabled: Boolean = true

    /**
     * The pager's own view model is its navigator, and each tab is reached through its PagerHost's
     * navigator.
     */
    override fun getNavigator(): BaseMviViewModel = this.viewModel

    val items: SnapshotStateList<PagerHost>
        get() = this.tabs

    val pagerViewModel: EventRouter
        get() = this.viewModel

    override val currentPage: Int
        get() = viewModel.selectedIndex

    /**
     * Writes the label and screen name onto NavItem.CategoryList itself before returning it, using
     * the root category's name.
     */
    override fun getEvents(): BreadcrumbSource {
            val name = viewModel.categoryState.rootCategory.name
            val log = NavItem.CategoryList
            log.label = name
            log.screenName = "\uce74\ud14c\uace0\ub9ac > " + name
            return log
        }

    @Composable
    fun collectCategoryEffects(pagerState: PagerState) {
        val controller = viewModel.controller
        // Keyed on the controller, so collection restarts only if the view model hands out a
        // different flow, not on recomposition.
        LaunchedEffect(controller) {
            CategoryEffectCollector(pagerState)
        }
    }

    private suspend fun CategoryEffectCollector(pagerState: PagerState) {
        // Suspends for as long as the effect lives, and events are handled one at a time, so a tab
        // scroll finishes before the next event is taken.
        viewModel.controller.collect { event ->
            CategoryEffectSuspend(event, pagerState)
        }
    }

    private suspend fun CategoryEffectSuspend(event: FilterEvent, pagerState: PagerState) {
        when (event) {
            is FilterEvent.ProductFilterEvent.ChangeOrderProduct -> {
                val filter = event.productFilter.orderFilter
                // Only CategoryListViewModel navigators get the order change, and the safe cast
                // skips tabs with other navigator types.
                tabs.forEach { tab ->
                    (tab.navigator as? CategoryListViewModel)?.sendEvent(
                        CategoryAction.FilterChange.ChangeOrderProductFilter(filter)
                    )
                }
            }

            is FilterEvent.ProductFilterEvent.ChangeDefaultFilter -> {
                val filter = event.productFilter
                // Picked by pagerState.currentPage: on page 2 of four tabs, tab 2 gets
                // ChangeDefaultProductFilter and tabs 0, 1 and 3 get
                // ChangeProductFilterInOtherPager.
                val selectedItem = tabs[pagerState.currentPage]
                // Only the visible tab applies the filter; the other tabs take it over.
                tabs.forEach { tab ->
                    if (tab == selectedItem) {
                        tab.navigator.sendEvent(
                            CategoryAction.FilterChange.ChangeDefaultProductFilter(filter)
                        )
                    } else {
                        tab.navigator.sendEvent(
                            CategoryAction.FilterChange.ChangeProductFilterInOtherPager(filter)
                        )
                    }
                }
            }

            is FilterEvent.ProductFilterEvent.ChangeTodayDelivery -> {
                tabs.forEach { tab ->
                    (tab.navigator as? CategoryListViewModel)?.sendEvent(
                        CategoryAction.FilterChange.ChangeTodayDelivery(event.isTodayDelivery)
                    )
                }
            }

            is FilterEvent.SwitchTab -> {
                // Suspends the collector until the scroll animation ends.
                pagerState.animateScrollToPage(event.tabPosition)
            }

            is FilterEvent.GoToFilter -> {
                // Each filter screen is opened with a callback, and its Bundle result is routed
                // through a handler back into this view model as a FilterAction; for example,
                // Order becomes ChangeOrderProductFilter.
                val productFilter = event.productFilter
                when (event.filterType) {
                    FilterType.Order ->
                        FilterNavigationEvent.GoToOrderFilterEvent(productFilter) { CategoryResultHandler(0, this)(it) }.navigate()

                    FilterType.Default ->
                        FilterNavigationEvent.GoToDefaultFilterEvent(productFilter) { CategoryFilterHandler(this, 0)(it) }.navigate()

                    else -> {}
                }
            }

            // Reset is for the list screens; the pager has nothing to reset.
            is FilterEvent.Reset -> {}
        }
    }

    @androidx.compose.runtime.Composable
    override fun composeContent() {
        val state = viewModel.categoryState
        // The initial page comes from the saved start index, and pageCount is a lambda, so the
        // pager follows additions and removals in the snapshot list.
        val pagerState = rememberPagerState(
            initialPage = state.startIndex.resolveValue(this),
            pageCount = { tabs.size }
        )

        val coroutineScope = rememberCoroutineScope()

        val chipRowPadding = PaddingValues(
            horizontal = 2.dp,
            vertical = 8.dp,
        )

        val bgColor = AppColors.background
        val tabItemContentMapper = OptionLabelProvider(this, state)

        // Called on each composition, but the LaunchedEffect inside starts the collector only once
        // per controller.
        collectCategoryEffects(pagerState)

        // pageIndex is read from pagerState, so this call recomposes when the page changes.
        HorizontalTabPager(
            parentsPagerScreen = this,
            pagerScreenList = tabs,
            pagerState = pagerState,
            coroutineScope = coroutineScope,
            tabPadding = chipRowPadding,
            tabTitleGetter = { tabItemContentMapper(it) as String },
            pageIndex = pagerState.currentPage,
            backgroundColor = bgColor,
        )
    }

    @androidx.compose.runtime.Composable
    override fun EmptyContent() {
        // Back on the left, search and cart on the right, and an empty centre.
        ThreeSlotBar(
            first = { BackButton() },
            second = {},
            third = {
                SearchButton()
                CartIconWithBadge()
            },
        )
    }
}
