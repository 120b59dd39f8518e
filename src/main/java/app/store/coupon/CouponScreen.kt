/*
 * Shows the store's downloadable coupons in a scaffold with a top bar, and adds a bulk download
 * bar when there is more than one coupon. Each user click becomes a
 * CouponSideEffect.CouponNavigation event passed to the view model. CouponEffect collects the view
 * model's eventFlow and turns each sign-up or download effect into a sign-up popup or a page event
 * on the activity view model. composeContentWithFlags builds the frame and calls composeContent,
 * which starts that collector before it draws the list from uiState.
 */
package app.store.coupon

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.base.ui.BaseComposeScreen
import app.base.ui.BaseMviViewModel
import app.base.ui.StateLazyColumn
import app.navigation.UiEvent
import app.coupon5.CouponDownloadBar
import app.theme.AppColors
import app.ui.empty.EmptyMessage
import appbar.AppTopBar
import analytics.payback.NavItem
import analytics.payback.PaybackComponent
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kr.co.quavorix.brandi_app.app.page.PageEvent
import kr.co.quavorix.brandi_app.app.page.MainViewModel
import app.base.ui.state

class CouponScreen(
    tracker: PaybackComponent,
    val viewModel: StoreCouponViewModel,
    val activityViewModel: MainViewModel
) : BaseComposeScreen() {

    /**
     * Builds one download item per coupon in the current list, inside a scrolling, padded column
     * that is given an empty-coupon message.
     */
    @Composable
    fun EmptyCouponMessage(vm: CouponScreenState) {
        val couponList = vm.couponList.value(this)
        val isBottomSheetVisible = vm.isCouponGuideVisible.value(this)
        StateLazyColumn(
            modifier = Modifier
                .background(AppColors.onStart)
                .fillMaxSize()
                .padding(horizontal = 20.dp),
            emptyMessage = EmptyMessage("사용 가능한 쿠폰이 없어요."),
            isScrollEnabled = true,
            isEmptyMessageVisible = true,
        ) {
            couponList.forEach { coupon ->
                item { CouponDownloadItem(coupon, this@CouponScreen).Content() }
            }
        }
    }

    @Composable
    fun CouponEffect() {
        // Keyed on the flow instance, so collection restarts only if eventFlow itself changes, not
        // on every recomposition.
        LaunchedEffect(viewModel.eventFlow) {
            viewModel.eventFlow.onEach { effect ->
                when (effect) {
                    CouponSideEffect.ShowSignUpPopup -> {
                        val param = "스토어상세 쿠폰 받기 페이지에서 쿠폰 받기 클릭"
                        // The popup gets a fixed description of where the click happened, along
                        // with the argument 1.
                        UiEvent.ShowSignUpPopupEvent(param, 1).postEvent()
                    }


                    is CouponDownloadUiState.CouponDownloadState.CouponDownload -> {
                        // A single download is handed to the activity view model together with
                        // this view model, the coupon id and the store-detail source label.
                        activityViewModel.sendEvent(PageEvent.CouponEvent.PostCouponDownload(viewModel, effect.couponId, "스토어 상세"))
                    }

                    is CouponDownloadUiState.CouponDownloadState.AllCouponDownload -> {
                        // A bulk download carries the serialized coupon list instead of a single
                        // id.
                        activityViewModel.sendEvent(PageEvent.CouponEvent.PostCouponMultipleDownload(viewModel, effect.jsonCouponList, "스토어 상세"))
                    }
                }
            }.collect()


        }
    }

    @Composable
    override fun composeContent() {
        // The effect collector is set up before the list is drawn, so events are handled from the
        // same composition.
        CouponEffect()
        val vm: CouponScreenState = viewModel.uiState
        EmptyCouponMessage(vm)
    }

    /**
     * The screen's view model also serves as its navigator.
     */
    override fun getNavigator(): BaseMviViewModel {
        return viewModel
    }

    @Composable
    override fun TopBar() {
        Box {
            AppTopBar({}, {})
            // The one-pixel divider is drawn at the bottom edge of the top bar only while
            // isTopBarDividerHidden is false.
            if (!isTopBarDividerHidden.value) {
                Divider(
                    modifier = Modifier.align(Alignment.BottomStart),
                    color = AppColors.onStart,
                    thickness = 1.dp
                )
            }
        }
    }

    @Composable
    override fun composeContentWithFlags() {


        // Read here so the bottom bar shows whether all coupons can still be downloaded.
        val isTopBarVisible = viewModel.uiState.isAllCouponDownloadEnabled.value(this)

            Box {
                Scaffold(
                    modifier = Modifier.fillMaxSize(),
                    topBar = { TopBar() },
                    bottomBar = {
                        // The bulk download bar is only offered when there is more than one coupon
                        if (viewModel.uiState.couponList.value(this@CouponScreen).size > 1) {
                            // The bar takes the all-download flag read above. A click sends
                            // ShowCouponList rather than starting a download directly.
                            CouponDownloadBar(
                                isTopBarVisible,
                            )  { sendAllCouponDownloadButtonClickEvent() }
                        }
                    }
                ) { innerPadding ->
                    Box(modifier = Modifier.padding(innerPadding)) {
                        // The content is padded by the scaffold's inner padding, so the list does
                        // not sit under the top or bottom bar.
                        composeContent()
                    }
                }
            }
    }

    /**
     * This and the two senders below only forward an event to viewModel.onEvent; any handling
     * happens in the view model.
     */
    fun sendCloseButtonClickEvent() {
        viewModel.onEvent(CouponSideEffect.CouponNavigation.NavigateBack)
    }

    fun sendCouponDownloadClickEvent(couponId: String) {
        viewModel.onEvent(CouponSideEffect.CouponNavigation.CouponDownload(couponId))
    }

    fun sendAllCouponDownloadButtonClickEvent() {
        viewModel.onEvent(CouponSideEffect.CouponNavigation.ShowCouponList)
    }

    /**
     * This screen reports itself to analytics as the coupon-receive item.
     */
    override fun getEvents(): NavItem {
        return NavItem.CouponReceive
    }
}
