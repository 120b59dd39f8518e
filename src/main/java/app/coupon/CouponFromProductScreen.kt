/*
 * Shows the coupons that can be claimed from a product detail page, in a Scaffold with a
 * loading-spinner top bar and a bottom download bar. Taps in the list and bars become intents sent
 * to the screen's view model. The view model's effect flow is collected in Effect, which turns
 * each command into either a sign-up popup event or an activity-level download event.
 * composeContent runs Effect before Content, and MainContent places composeContent inside the
 * scaffold's padding.
 */
package app.coupon

import tracking.BreadcrumbSource
import analytics.payback.NavItem
import analytics.payback.PaybackComponent
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.base.ui.BaseComposeScreen
import app.base.ui.BaseMviViewModel
import app.base.ui.ReplaceableLazyColumn
import app.category3.CouponItemContent
import app.compose.lambda.ThreeSlotBar
import brandi.response.CouponModels.Coupon as CouponUIModel
import brandi.response.CouponModels.Coupon.CouponStatus
import app.coupon5.CouponDownloadBar
import app.coupon5.CouponGuide
import app.navigation.UiEvent
import app.model.NoItemHolderData
import app.theme.AppColors
import com.brandicorp.brandi3.R
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kr.co.quavorix.brandi_app.app.page.MainViewModel
import kr.co.quavorix.brandi_app.app.page.PageEvent

class CouponFromProductScreen(tracker: PaybackComponent, private val viewModel: ProductDetailCouponViewModel, private val activityViewModel: MainViewModel): BaseComposeScreen() {



    @Composable
    override fun TopBar() {
        Box {
            ThreeSlotBar({}, {})
            // Spinner while the screen has not finished loading
            if (!isLoaded.value) {
                // Aligned to the bottom start of the Box, so the thin spinner sits along the lower
                // edge of the bar instead of covering its slots.
                CircularProgressIndicator(
                    modifier = Modifier.align(Alignment.BottomStart),
                    color = AppColors.mainColor,
                    strokeWidth = 1.dp
                )
            }
        }
    }

    @Composable
    override fun MainContent() {

        // Read here, outside the bottomBar lambda, and passed to the bar so the bar shows the view
        // model's current flag.
        val isCouponAllDownloadVisible = viewModel.state.isAllCouponDownloadEnabled.value(this)


        Box {
            Scaffold(
                modifier = Modifier.fillMaxSize(),
                topBar = { TopBar() },
                bottomBar = {
                    if (viewModel.state.couponList.value(this@CouponFromProductScreen).size > 1) {
                        CouponDownloadBar(isCouponAllDownloadVisible, ::sendAllCouponDownloadButtonClickEvent)
                    }
                }
            ) { innerPadding ->
                Box(modifier = Modifier.padding(innerPadding)) {
                    // Placed inside the scaffold's inner padding so the list is not drawn under
                    // the top or bottom bar.
                    composeContent()
                }
            }
        }
    }


    @Composable
    private fun Content(couponState: CouponState) {

        val couponList = couponState.couponList.value(this)
        val isCouponGuideVisible = couponState.isCouponGuideVisible.value(this)


        ReplaceableLazyColumn(
            columnModifier = Modifier.background(AppColors.mainColor).fillMaxSize().padding(horizontal = 20.dp).animateContentSize(),
            noItemHolderData = NoItemHolderData("받을 수 있는 쿠폰이 없어요.", image = R.drawable.ic_coupon),
            isVisible = true,
            userScrollEnabled = true,
            item = { CouponListContent(couponList, isCouponGuideVisible) }
        )
    }

    @Composable
    private fun Effect() {
        // Handles commands emitted by the view model
        LaunchedEffect(viewModel.effectFlow) {
            // LaunchedEffect restarts this collection only if the effectFlow instance changes, and
            // collect suspends for as long as the effect stays in composition.
            viewModel.effectFlow.onEach { command ->
                when (command) {
                    is CouponCommand.CouponIdle -> {
                        UiEvent.ShowSignUpPopupEvent("상품상세 쿠폰 받기 페이지에서 쿠폰 받기 클릭", 1)
                            .postEvent()
                    }
                    is CouponCommand.CouponDownloadCommand.CouponDownload -> {
                        // The activity view model receives this screen's view model together with
                        // the coupon id and a fixed source label. Single and multiple downloads
                        // use the same label.
                        activityViewModel.sendEvent(PageEvent.CouponEvent.PostCouponDownload(viewModel, command.couponId, "상품정보 상세"))
                    }
                    is CouponCommand.CouponDownloadCommand.AllCouponDownload -> {
                        activityViewModel.sendEvent(PageEvent.CouponEvent.PostCouponMultipleDownload(viewModel, command.jsonCouponList, "상품정보 상세"))
                    }
                }
            }.collect()
        }
    }


    @Composable
    override fun composeContent() {
        Effect()
        // Content takes the whole state object and reads the coupon list and the guide flag
        // itself.
        Content(viewModel.state)
    }

    /**
     * The navigator is the same view model that receives this screen's intents.
     */
    override fun getNavigator(): BaseMviViewModel = viewModel

    override fun getEvents(): BreadcrumbSource = NavItem.Coupon

    private fun sendCloseButtonClickEvent(){
        viewModel.sendEvent(CouponUiEvent.CouponIntent.GuideDismissed)
    }

    private fun sendCouponDownloadClickEvent(couponId: String){
        viewModel.sendEvent(CouponUiEvent.CouponIntent.CouponDownload(couponId))
    }

    private fun sendAllCouponDownloadButtonClickEvent(){
        viewModel.sendEvent(CouponUiEvent.CouponIntent.Refresh)
    }


    /**
     * Emits the guide as the first item, then one item per coupon, each with 12dp of top spacing.
     */
    private fun LazyListScope.CouponListContent(couponList: List<CouponUIModel>, isCouponGuideVisible: Boolean){
        item {
            CouponGuide(
                stringResource(R.string.coupon_guide_title),
                stringResource(R.string.coupon_guide_description),
                isCouponGuideVisible,
                ::sendCloseButtonClickEvent
            )
        }

        // Each coupon is its own item with no key, so items are identified by position.
        couponList.forEach { coupon ->
            item {
                Box(modifier = Modifier.padding(top = 12.dp)) {
                    // The second argument is true only when the coupon's status is NORMAL, and the
                    // download callback forwards the coupon id as a CouponDownload intent.
                    CouponItemContent(coupon, coupon.status == CouponStatus.NORMAL, onDownload = ::sendCouponDownloadClickEvent)
                }
            }
        }
    }
}
