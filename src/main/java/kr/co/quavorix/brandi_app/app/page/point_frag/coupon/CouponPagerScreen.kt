/*
 * Builds the coupon page of the points area: a modal bottom sheet for entering a coupon code wraps
 * a scaffold whose content is a two-tab pager of coupon lists. The sheet's value is read from the
 * view model's state holder at first composition, and each value the sheet settles on is sent back
 * as an event. Effects collected from the view model react to a registration by hiding the sheet
 * and keyboard, clearing both lists and returning to the first tab, or scroll to a requested tab.
 * The first tab title shows the available-coupon count from the state holder.
 */
package kr.co.quavorix.brandi_app.app.page.point_frag.coupon

import android.annotation.SuppressLint
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Scaffold
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.unit.dp
import app.coupon4.CouponListScreen
import couponlist.CouponType
import app.coupon2.CouponRegisterBottomModal
import app.navigation.UiEvent
import kotlinx.coroutines.launch
import kr.co.quavorix.brandi_app.app.page.MainViewModel
import app.tabs2.HorizontalTabPager
import app.base.ui.BaseComposeScreen
import app.base.ui.PagerController
import app.base.ui.PagerHost
import app.base.ui.PagedComposeViewModel
import app.theme.AppColors
import app.compose.lambda.ThreeSlotBar
import analytics.payback.PaybackComponent
import analytics.payback.NavItem

/**
 * 포인트 > 쿠폰 페이지
 */
@OptIn(ExperimentalFoundationApi::class, ExperimentalMaterialApi::class, ExperimentalComposeUiApi::class)
class CouponPagerScreen(
    private val tracker: PaybackComponent,
    val viewModel: CouponPagerComposeViewModel,
    fragment: CouponPagerComposeFragment,
    activityViewModel: MainViewModel,
) : BaseComposeScreen(),
    PagerController {
    /**
     * The screen's navigator is the view model itself, so navigation requests from this screen go
     * through it.
     */
    override fun getNavigator() = viewModel
    /**
     * Reports the tab stored in the view model rather than reading the pager state directly.
     */
    override val currentPage: Int
        get() = viewModel.selectedTab

    /**
     * List order must match pageNumber: index 0 is AVAILABLE and index 1 is EXPIRATION, and the
     * registration effect below scrolls to page 0.
     */
    val items: SnapshotStateList<PagerHost> = SnapshotStateList<PagerHost>().apply {
        // First page and position 0 hold the available coupons; the tab-title logic also treats
        // page 0 as this list.
        add(
            CouponListScreen(
                tracker = tracker,
                parentPagerViewModel = viewModel,
                navigator = activityViewModel,
                fragment = fragment,
                couponType = CouponType.AVAILABLE,
                position = 0,
            ),
        )
        // Second page and position 1 hold the expired coupons.
        add(
            CouponListScreen(
                tracker = tracker,
                parentPagerViewModel = viewModel,
                navigator = activityViewModel,
                fragment = fragment,
                couponType = CouponType.EXPIRATION,
                position = 1,
            ),
        )
    }

    @SuppressLint("UnusedMaterialScaffoldPaddingParameter")
    @Composable
    override fun MainContent() {
        // This observed value only seeds the remembered sheet state at its first composition;
        // after that the sheet state keeps its own value.
        val sheetValue = viewModel.stateHolder.bottomSheetState.observe(this)
        val sheetState =
            rememberModalBottomSheetState(
                initialValue = sheetValue,
                confirmValueChange = remember { { value: ModalBottomSheetValue -> value != ModalBottomSheetValue.HalfExpanded } },
            )
        val keyboardActions = LocalSoftwareKeyboardController.current
        // Keyed on the settled value, so this runs once per change. For example, if the user drags
        // the open sheet down to Hidden, the view model receives Hidden and the keyboard used for
        // code entry is closed.
        LaunchedEffect(sheetState.currentValue) {
            viewModel.sendEvent(
                event = CouponPagerComposeEvent.BottomSheetStateEvent(sheetState = sheetState.currentValue),
            )
            if (sheetState.currentValue == ModalBottomSheetValue.Hidden) {
                keyboardActions?.hide()
            }
        }

        ModalBottomSheetLayout(
            sheetContent = {
                CouponRegisterBottomModal(
                    sheetValue = sheetState.currentValue,
                    error = viewModel.stateHolder.bottomSheetErrorState.observe(this),
                    viewModel = viewModel,
                    onSubmit = { code ->
                        viewModel.onEvent(CouponPagerComposeEvent.CouponRegisterEvent(code))
                    },
                )
            },
            sheetState = sheetState,
            sheetShape = RoundedCornerShape(
                topStart = 24.dp,
                topEnd = 24.dp,
            ),
            sheetBackgroundColor = AppColors.c,
            content = {
                Scaffold(
                    modifier = Modifier.fillMaxSize(),
                    topBar = { TopBar() },
                    content = { composeContent() },
                )
            },
        )
    }

    @Composable
    override fun TopBar() {
        ThreeSlotBar(
            second = { CouponTopBarTitle() },
            first = { BackNavigationIcon() },
            third = { CouponRegisterButton(viewModel = viewModel) },
        )
    }

    @Composable
    override fun composeContent() {
        // The page count is read from the list, so it is 2 here.
        val pagerState = rememberPagerState { items.size }
        // Started here because the effect handler needs this pager state to scroll.
        MviEffect(pagerState = pagerState)
        val segmentIndex = viewModel.stateHolder.availableCouponCount.observe(this)
        val padding = PaddingValues(horizontal = 16.dp)
        // Remembered per count, so the lambda is rebuilt when the count changes. With a count of
        // 3, page 0 gets 3 and page 1 gets null, so only the first title shows a number.
        val indexer = remember(segmentIndex) { { page: Int -> if (page == 0) segmentIndex else null } }

        HorizontalTabPager(
            parentsPagerScreen = this,
            pagerScreenList = items,
            pagerState = pagerState,
            tabPadding = padding,
            tabTitleGetter = { page -> tabTitle(page, indexer(page)) },
            pageIndex = viewModel.selectedTab,
            indicatorColor = AppColors.h,
        )
    }

    @Composable
    fun MviEffect(pagerState: PagerState) {
        val effects = viewModel.effectsFlow
        val keyboardActions = LocalSoftwareKeyboardController.current
        val coroutineScope = rememberCoroutineScope()
        // Keyed on the flow instance, so collection runs while this composable stays in the
        // composition and restarts only if the view model exposes a different flow.
        LaunchedEffect(effects) {
            effects.collect {
                when (it) {
                    is CouponPagerComposeEffect.RegisterAvailableCouponEffect -> {
                        keyboardActions?.hide()
                        viewModel.sendEvent(
                            CouponPagerComposeEvent.BottomSheetStateEvent(sheetState = ModalBottomSheetValue.Hidden),
                        )
                        UiEvent.ShowToastEvent("쿠폰이 등록됐어요.", "", null).postEvent()
                        // After a new coupon is registered, each tab's list is cleared, so a shown
                        // tab loads it again (with the counts) and another loads when it shows.
                        items.forEach { navStack -> (navStack.getNavigator() as PagedComposeViewModel).clearPages() }
                        // The pager scrolls back to the available list only when another tab is
                        // selected.
                        if (viewModel.selectedTab != 0) {
                            // Each scroll is launched in its own coroutine because
                            // animateScrollToPage suspends until the animation ends, and running
                            // it inline would hold up collection of the next effect.
                            coroutineScope.launch {
                                pagerState.animateScrollToPage(page = 0)
                            }
                        }
                    }

                    is CouponPagerComposeEffect.ScrollToTab -> {
                        coroutineScope.launch {
                            // The target index comes from the effect; it should fall within 0 and
                            // 1, the indices of the two pages.
                            pagerState.animateScrollToPage(page = it.tabIndex)
                        }
                    }
                }
            }
        }
    }

    /**
     * Tab titles in page order (available, then used or expired); a count, when given, follows
     * the title.
     */
    private fun tabTitle(page: Int, count: Int?): String {
        // If the section is null, orEmpty gives an empty title, so a count of 3 would produce "
        // 3".
        val title = if (page == 0) NavItem.CouponUsable.section.orEmpty() else "사용완료/만료"
        return if (count != null) "$title $count" else title
    }
}
