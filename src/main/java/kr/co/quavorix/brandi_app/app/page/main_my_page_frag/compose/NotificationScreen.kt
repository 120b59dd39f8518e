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
import event.CommonEvent
import event.ViewType
import kr.co.quavorix.brandi_app.app.base.abs_page.AbsBaseActivity
import kr.co.quavorix.brandi_app.app.page.MainEvent
import kr.co.quavorix.brandi_app.app.page.MainViewModel
import kr.co.quavorix.brandi_app.app.page.review_write_act.ReviewWriteActivity
import org.koin.androidx.compose.koinViewModel
import app.base.ui.BaseComposeScreen
import screen.ListScreen
import app.navigation.UiEvent
import app.theme.AppColors
import analytics.payback.PaybackComponent
import tracking.Screens
import util.findActivity
import widget.HeaderText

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
        val activity = LocalContext.current.findActivity() as AbsBaseActivity<*>


        // 사이트이펙트 처리
        LaunchedEffect(viewModel.sideEffects) {
            viewModel.sideEffects.collect { effect ->
                when (effect) {
                    // 리뷰 작성
                    is NotificationEffect.Navigation.GoToReviewWrite -> {
                        val myAlarmData = effect.myAlarmData

                        viewModel.sendEvent(
                            UiEvent.ActivityEffect.StartActivityForResult(
                                intent = ReviewWriteActivity.newIntent(
                                    context = activity,
                                    productName = myAlarmData.product?.name,
                                    productNo = myAlarmData.product?.id,
                                    productImg = myAlarmData.product?.image,
                                    orderId = myAlarmData.alarmNotification?.id,
                                    productPrice = myAlarmData.product?.price,
                                    shopName = myAlarmData.product?.brand,
                                    orderProductId = myAlarmData.alarmNotification?.orderProduct?.id,
                                    orderProductName = myAlarmData.alarmNotification?.orderOption?.name,
                                    orderProductImg = myAlarmData.alarmNotification?.orderOption?.image,
                                    isPurchased = myAlarmData.alarmNotification?.isPurchased ?: false,
                                    purchasedDate = myAlarmData.createdAt,
                                    reviewId = null,
                                    requestCode = myAlarmData.type
                                ),
                                requestCode = 6261
                            )
                        )
                    }

                    // 상품으로..
                    is NotificationEffect.Navigation.GoToProduct -> {
                        ViewType.GoToProductPositionEvent(effect.amplitudeProductReferralBuilder, null).send()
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
                        CommonEvent.ShowToastEvent(effect.message).send()
                    }

                    is NotificationEffect.Event.RefreshAlarmCount -> {
                        moryVm.onEvent(MainEvent.Alarm.RefreshNewCount)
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

        ListScreen(
            modifier = Modifier
                .fillMaxSize()
                .background(if (alarms.isNotEmpty()) AppColors.gray else AppColors.white)
                .padding(start = 20.dp, end = 20.dp),
            noItemData = NoItemHolderData(
                text = "새로운 알림이 없어요.",
                iconRes = R.drawable.ic_default_line_r_40
            )
        ) {
            NotificationList(alarms, newCount, viewModel, moryVm)
        }
    }

    override fun screenInfo() = Screens.MyPage.notification

    @Composable
    override fun TopBar() {
        Box {
            ThreeSlotBar({}, {})
            // 로딩이 끝나지 않았으면 하단에 진행 표시
            if (loadingState.value.not()) {
                HeaderText(
                    modifier = Modifier.align(Alignment.BottomCenter),
                    content = AppColors.gray,
                    titleType = 1
                )
            }
        }
    }
}
