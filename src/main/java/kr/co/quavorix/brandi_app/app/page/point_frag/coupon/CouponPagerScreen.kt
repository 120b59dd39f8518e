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
import pager.HorizontalTabPager
import app.base.ui.BaseComposeScreen
import app.base.ui.PagerController
import app.base.ui.PagerHost
import app.theme.AppColors
import topbar.DefaultTopBar
import analytics.payback.PaybackComponent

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
    override fun getNavigator() = viewModel
    override val page: Int
        get() = viewModel.selectedTab

    /**
     * List order must match pageNumber: index 0 is AVAILABLE and index 1 is EXPIRATION, and the
     * scroll effects below target page 0.
     */
    override val items: SnapshotStateList<PagerHost> = SnapshotStateList<PagerHost>().apply {
        add(
            CouponListScreen(
                tracker = tracker,
                parentPagerViewModel = viewModel,
                navigator = fragment.activity?.mainViewModel,
                fragment = fragment,
                couponType = CouponType.AVAILABLE,
                position = 0,
            ),
        )
        add(
            CouponListScreen(
                tracker = tracker,
                parentPagerViewModel = viewModel,
                navigator = fragment.activity?.mainViewModel,
                fragment = fragment,
                couponType = CouponType.EXPIRATION,
                position = 1,
            ),
        )
    }

    @SuppressLint("UnusedMaterialScaffoldPaddingParameter")
    @Composable
    override fun CreateScaffold() {
        val sheetValue = viewModel.stateHolder.sheetStateValue.runtimeState
        // initialValue comes from the view model state and is only used when the sheet state is
        // first created.
        val sheetState =
            rememberModalBottomSheetState(
                initialValue = sheetValue,
                confirmValueChange = remember { { value: ModalBottomSheetValue -> value != ModalBottomSheetValue.HalfExpanded } },
            )
        val keyboardActions = LocalSoftwareKeyboardController.current
        // Runs again each time the sheet settles in a new value and reports it to the view model.
        // Closing the sheet also hides the keyboard that registration input may have opened.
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
                    sheetState = sheetState.currentValue,
                    barcodeImageInfo = viewModel.stateHolder.barcodeImageValue.runtimeState,
                    viewModel = viewModel,
                    onDismiss = {
                        viewModel.sendEvent(
                            event = CouponPagerComposeEvent.BottomSheetStateEvent(sheetState = ModalBottomSheetValue.Hidden),
                        )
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
        DefaultTopBar(
            title = { CouponTopBarTitle() },
            navigationIcon = { BackNavigationIcon() },
            actions = { CouponRegisterButton(viewModel = viewModel) },
        )
    }

    @Composable
    override fun composeContent() {
        // The page count follows the size of items, which is 2 here.
        val pagerState = rememberPagerState { items.size }
        MviEffect(pagerState = pagerState)
        val segmentIndex = viewModel.stateHolder.usableCnt.runtimeState
        val padding = PaddingValues(horizontal = 16.dp)
        // Only page 0 (AVAILABLE) shows the usable count; every other tab gets null. Keyed on the
        // count so the lambda is rebuilt when it changes.
        val indexer = remember(segmentIndex) { { page: Int -> if (page == 0) segmentIndex else null } }

        HorizontalTabPager(
            pagerBackScreen = this,
            items = items,
            pagerState = pagerState,
            tabListPadding = padding,
            getUsableCnt = indexer,
            indicatorColor = AppColors.h,
        )
    }

    @Composable
    fun MviEffect(pagerState: PagerState) {
        val effects = viewModel.effectsFlow
        val keyboardActions = LocalSoftwareKeyboardController.current
        val coroutineScope = rememberCoroutineScope()
        LaunchedEffect(effects) {
            effects.collect {
                when (it) {
                    is CouponPagerComposeEffect.RegisterAvailableCouponEffect -> {
                        keyboardActions?.hide()
                        viewModel.sendEvent(
                            CouponPagerComposeEvent.BottomSheetStateEvent(sheetState = ModalBottomSheetValue.Hidden),
                        )
                        UiEvent.ShowToastEvent("쿠폰이 등록됐어요.", "", null).postEvent()
                        // After a new coupon is registered, effects already queued in each tab's
                        // view model are discarded.
                        items.forEach { navStack -> navStack.viewModel.clearEffects() }
                        // Tab 0 holds the available coupons where the new one appears; if it is
                        // already selected, no scroll is needed.
                        if (viewModel.selectedTab != 0) {
                            // Launched in a separate scope so that the collector is not suspended
                            // while the page animates and can keep taking effects.
                            coroutineScope.launch {
                                pagerState.animateScrollToPage(page = 0)
                            }
                        }
                    }

                    is CouponPagerComposeEffect.ScrollToTab -> {
                        coroutineScope.launch {
                            pagerState.animateScrollToPage(page = 0)
                        }
                    }
                }
            }
        }
    }
}
