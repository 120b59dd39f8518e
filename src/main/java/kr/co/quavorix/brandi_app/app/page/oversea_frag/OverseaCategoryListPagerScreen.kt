/*
 * Shows a row of tabs with a page for each parent category from the view model, and passes effects
 * from the view model's store on to those pages. Composing reads the category list, sizes a pager
 * state to it, starts the effect collector and draws the tab pager over the shared pages list. The
 * collector opens filter screens with this screen as the result listener. It sends filter changes
 * to every page whose navigator is a PhotoReviewImagesViewModel and scrolls to a requested tab.
 * Effects find pages by pager position, so pages must be kept in tab order.
 */
package kr.co.quavorix.brandi_app.app.page.oversea_frag

import tracking.BreadcrumbSource
import app.base.ui.PagerController2
import analytics.payback.NavItem
import analytics.payback.PaybackComponent
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.base.ui.BaseComposeScreen
import app.base.ui.BaseMviViewModel
import app.base.ui.PagerController
import app.base.ui.PagerHost
import app.home.products.PhotoReviewImagesViewModel
import app.navigation.FilterNavigationEvent
import app.category3.FilterType
import app.tabs2.HorizontalTabPager
import app.theme.AppColors
import app.ui.actions.LabelSelector
import app.ui.actions.OverseaResultCallback
import app.ui.actions.OverseaResultHandler

class OverseaCategoryListPagerScreen(
    tracker: PaybackComponent,
    @JvmField
    val viewModel: OverseaCategoryListViewModel,
    val pages: SnapshotStateList<PagerHost>,
    ) : BaseComposeScreen(), PagerController {
    val backEnabled: Boolean = true
    override fun getEvents(): BreadcrumbSource = NavItem.FashionDirect
    /**
     * Comes from the view model's selected index, not from the pager state remembered in
     * composeContent; the two are separate values.
     */
    override val currentPage: Int
        get() = viewModel.selectedIndex
    val controller: PagerController2
        get() = viewModel

    @Composable
    override fun composeContent() {
        val menuItems = viewModel.pagerState.parentCategoryList.read(this)
        // Nothing is composed while the list is empty, so no pager state is remembered and the
        // effect collector only starts once categories exist.
        if(menuItems.isNotEmpty()) {
            val scope = rememberCoroutineScope()
            val bg = AppColors.surface

            // The page count is read through a lambda, so it follows menuItems.size, and the pager
            // always starts on page 0; with 5 categories, pages 0 to 4 are valid.
            val pagerState =
                rememberPagerState(initialPage = 0, pageCount = { menuItems.size })

            TodayCategoryListEffect(pagerState)

            HorizontalTabPager(
                parentsPagerScreen = this,
                pagerScreenList = pages,
                pagerState = pagerState,
                coroutineScope = scope,
                backgroundColor = bg,
                tabTitleGetter = { LabelSelector(0, menuItems).invoke(it) as String },
                tabPadding = PaddingValues(2.dp, 8.dp),
                pageIndex = pagerState.currentPage,
            )
        }
    }

    @Composable
    fun TodayCategoryListEffect(pagerState: PagerState) {
        // Keyed on the store, so collection restarts only when the store instance changes, and it
        // is cancelled when this effect leaves composition.
        LaunchedEffect(viewModel.store) {
            viewModel.store.collect { event ->
                when (event) {

                    /// 상품 필터로 이동하기 위함
                    is OverseaCategoryListEffect.FilterChange.GoToFilter -> {
                        val filter = event.productFilter
                        // Only the Default and Order filter types open a screen; any other type is
                        // ignored. Both pass this screen as the listener for the filter result.
                        when(event.filterType) {
                            FilterType.Default -> {
                                FilterNavigationEvent.GoToDefaultFilterEvent(filter, OverseaResultCallback(resultListener =this@OverseaCategoryListPagerScreen)).navigate()
                            }
                            FilterType.Order -> {
                                FilterNavigationEvent.GoToOrderFilterEvent(filter, OverseaResultHandler(resultListener = this@OverseaCategoryListPagerScreen)).navigate()
                            }
                            else -> {}
                        }
                    }


                    /// 정렬 필터와 적용된 결과를 모든 객체에게 전달
                    is OverseaCategoryListEffect.FilterChange.ChangeOrderFilter -> {
                        val filter = event.orderFilter
                        // The order filter goes to every page whatever its position; pages whose
                        // navigator is another type are skipped.
                        pages.forEach {
                            val page = it.navigator
                            if(page is PhotoReviewImagesViewModel) {
                                page.sendEvent(PagerEvent.OrderProductFilter(
                                    filter
                                ))
                            }
                        }
                    }
                    /// 상품 필터를 현재 페이지와 나머지 페이지에 각각 전달
                    is OverseaCategoryListEffect.FilterChange.ChangeDefaultFilter -> {
                        val filter = event.productFilter
                        pages.forEachIndexed { index, it ->
                            val page = it.navigator
                            if(page is PhotoReviewImagesViewModel) {

                                // Pages are matched to pager positions by list index. For example,
                                // while page 2 of 4 is showing, page 2 gets DefaultProductFilter
                                // and pages 0, 1 and 3 get ProductFilterInOtherPager.
                                if(pagerState.currentPage != index) {
                                    page.sendEvent(PagerEvent.ProductFilterInOtherPager(
                                        filter
                                    ))
                                } else {
                                    page.sendEvent(PagerEvent.DefaultProductFilter(
                                        filter
                                    ))
                                }



                            }
                        }
                    }

                    /// 첫번째 카테고리 탭 이동
                    is OverseaCategoryListEffect.ChangeTab -> {
                        // animateScrollToPage suspends until the scroll ends, so the tab event is
                        // sent after it and no other effect is handled meanwhile.
                        pagerState.animateScrollToPage(event.index)
                        // Nothing is sent when categoryData is null, and getOrNull skips the send
                        // when the index is outside pages, e.g. index 5 with 5 pages.
                        event.categoryData?.let { data ->
                            pages.getOrNull(event.index)?.navigator?.sendEvent(
                                PagerEvent.FirstCategoryTab(data)
                            )
                        }
                    }
                }
            }
        }
    }

    override fun getNavigator(): BaseMviViewModel = viewModel

    /**
     * The top bar's leading click handler is empty, so tapping it does nothing on this screen.
     */
    @Composable
    override fun EmptyContent() {
        // OverseaCategoryListPagerScreen이 표시될 때 상단 AppBar UI
        TopCustomAppBar(
            onLeadingClick = {},
            centerContent = {
                Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                    // Called with the current composer and a changed mask of 0.
                    OverseaLogoContent(this@OverseaCategoryListPagerScreen).invoke(currentComposer, 0)
                }
            }
        )
    }

}
