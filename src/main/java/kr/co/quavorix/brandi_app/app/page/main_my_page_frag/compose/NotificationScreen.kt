package kr.co.quavorix.brandi_app.app.page.main_my_page_frag.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelStoreOwner
import app.compose.lambda.ThreeSlotBar
import com.brandicorp.brandi3.R
import app.model.NoItemHolderData
import app.consent2.DialogBuilder
import app.navigation.ProductEvent2
import app.base.ui.NavigationEffect2
import app.base2.BaseActivity
import kr.co.quavorix.brandi_app.app.page.MainEvent
import kr.co.quavorix.brandi_app.app.page.MainViewModel
import kr.co.quavorix.brandi_app.app.page.review_write_act.ReviewWriteActivity
import org.koin.androidx.compose.koinViewModel
import app.base.ui.BaseComposeScreen
import app.base.ui.CoreLazyColumn
import app.navigation.UiEvent
import app.theme.AppColors
import analytics.payback.PaybackComponent
import analytics.payback.NavItem
import tracking.BreadcrumbSource
import app.ui.search.AlarmListItemsBuilder
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kr.co.quavorix.brandi_app.app.page.AlarmNewCountJob
import util.findActivity
import common.LineDivider

class NotificationScreen(
    tracker: PaybackComponent,

    val viewModel: MyPageViewModel,
    private val fragment: NotificationFragment,
) : BaseComposeScreen() {
    override fun getNavigator() = viewModel

    @Composable
    fun NotificationEffect() {
        val moryVm = koinViewModel<MainViewModel>(
            viewModelStoreOwner = LocalContext.current.findActivity() as ViewModelStoreOwner
        )
        val activity = LocalContext.current.findActivity() as BaseActivity<*>


        // 사이트이펙트 처리
        LaunchedEffect(viewModel.sideEffects) {
            viewModel.sideEffects.collect { effect ->
                when (effect) {
                    // 리뷰 작성
                    is NotificationEffect.Navigation.GoToReviewWrite -> {
                        val myAlarmData = effect.myAlarmData

                        viewModel.sendCommonEvent(
                            NavigationEffect2.ActivityEffect.StartActivityForResult(
                                // The alarm names the product, its option and the order line; the
                                // seller's details are not part of it.
                                intent = ReviewWriteActivity.createIntent(
                                    context = activity,
                                    productId = myAlarmData.product?.id,
                                    parentId = null,
                                    optionName = myAlarmData.alarmNotification?.orderOption?.name,
                                    sellerId = null,
                                    imageThumbnailUrl = myAlarmData.product?.image,
                                    productName = myAlarmData.product?.name,
                                    sellerGroupId = null,
                                    sellerTypeName = null,
                                    sellerTypeId = null,
                                    isPartnerSeller = false,
                                    shippingType = null,
                                    orderCode = myAlarmData.alarmNotification?.id,
                                    orderDetailNo = myAlarmData.alarmNotification?.orderProduct?.id
                                ),
                                requestCode = 6261
                            )
                        )
                    }

                    // 상품으로..
                    is NotificationEffect.Navigation.GoToProduct -> {
                        ProductEvent2.GoToProductPositionEvent(effect.amplitudeProductReferralBuilder, null).sendEvent()
                    }

                    is NotificationEffect.Dialog2.ShowTwoButtonDialog -> {
                        DialogBuilder.show(
                            fragment,
                            DialogBuilder.ConfirmDialogParams(
                                title = effect.title,
                                message = effect.content,
                                confirmText = "확인"
                            )
                        ) { }
                    }

                    // 토스트 출력
                    is NotificationEffect.ShowToast -> {
                        UiEvent.ShowToastEvent(effect.message).postEvent()
                    }

                    is NotificationEffect.Event.RefreshAlarmCount -> {
                        moryVm.viewModelScope.launch { AlarmNewCountJob(moryVm).run() }
                    }
                }
            }
        }
    }

    @Composable
    override fun composeContent() {
        NotificationEffect()
        val moryVm = koinViewModel<MainViewModel>(
            viewModelStoreOwner = LocalContext.current.findActivity() as ViewModelStoreOwner
        )
        val uiState = viewModel.uiState
        val alarms = uiState.alarmListData.get(this)
        val newCount = uiState.newCount.get(this)

        CoreLazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .background(if (alarms.isNotEmpty()) AppColors.gray else AppColors.white)
                .padding(start = 20.dp, end = 20.dp),
            noItemData = NoItemHolderData(
                title = "새로운 알림이 없어요.",
                image = R.drawable.ic_default_line_r_40
            )
        ) {
            AlarmListItemsBuilder(alarms, newCount, this@NotificationScreen, moryVm)(this)
        }
    }

    override fun getEvents(): BreadcrumbSource = NavItem.Alarm

    @Composable
    override fun TopBar() {
        Box {
            ThreeSlotBar({}, {})
            // 로딩이 끝나지 않았으면 하단에 진행 표시
            if (state.value.not()) {
                LineDivider(
                    modifier = Modifier.align(Alignment.BottomCenter),
                    thickness = 1,
                    color = AppColors.gray
                )
            }
        }
    }
}
