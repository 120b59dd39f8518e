/*
 * Shows the confirmation after a refund request: a Lottie animation, a bold completion message, a
 * white card of notes taken from the view model's refund detail, and a two-action button. The
 * screen reads all its data from RefundSuccessViewModel, which it also returns as its navigator.
 * It sends its refresh and navigation events through MainViewModel and the app's event objects.
 * System back is swallowed, so the button is the way off this screen.
 */
package app.common.compose

import analytics.payback.PaybackComponent
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.theme.AppColors.baseColor as BaseColor
import app.theme.AppColors.gray900 as DarkGray
import app.theme.AppColors.White
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import app.base.ui.BaseComposeScreen
import app.base.ui.BaseMviViewModel
import app.compose.lambda.ThreeSlotBar
import app.navigation.AnalyticsHelper
import app.navigation.NavigationEvent2
import app.navigation.UiEvent
import kr.co.quavorix.brandi_app.app.page.MainViewModel
import kr.co.quavorix.brandi_app.app.page.PageEvent.DeliveryEvent.DeliveryRequestEvent.RefreshDeliveryFragment
import app.ui.compose3.PretendardText as BodyText
import app.theme.AppTypography
import widgets.BaseButton
import widgets.MessageItem

class RefundSuccessScreen(
    tracker: PaybackComponent,
    val viewModel: RefundSuccessViewModel,
    val activityViewModel: MainViewModel,
) : BaseComposeScreen() {
    /**
     * The base screen uses the returned view model as its navigator; it is the same
     * RefundSuccessViewModel whose fields the content reads.
     */
    override fun getNavigator(): BaseMviViewModel {
        return viewModel
    }

    @Composable
    override fun composeContent() {
        // An enabled handler with an empty body consumes every back press while this screen is
        // composed, so back does nothing here.
        BackHandler(enabled = true) {
        }
        // The composition is loaded from the app assets; the delegated value is null until the
        // asset has been parsed.
        val refundLottieComposition by rememberLottieComposition(LottieCompositionSpec.Asset("refund_success.json"))

        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(
                    color = BaseColor,
                ),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            LottieAnimation(
                refundLottieComposition,
                modifier = Modifier.padding(top = 36.dp),
            )
            BodyText(
                modifier = Modifier.padding(top = 8.dp),
                text = "요청이 완료됐습니다.",
                style = AppTypography.regular14.copy(
                    color = DarkGray,
                    fontWeight = FontWeight.Bold,
                ),
            )

            // Modifier order matters: the first padding insets the white rounded card from the
            // screen edges, the background is drawn on the remaining area, and the last padding
            // spaces the text inside the card.
            Column(
                modifier = Modifier
                    .padding(
                        start = 16.dp,
                        top = 40.dp,
                        end = 16.dp,
                        bottom = 14.dp,
                    )
                    .background(
                        color = White,
                        shape = RoundedCornerShape(12.dp),
                    )
                    .padding(top = 21.dp, bottom = 20.dp),
            ) {
                // If refundDetail has no dropbackRequiredMessage, or that message has no content,
                // the heading falls back to the fixed notes text and no message items follow.
                val refundBankAccountInfo = viewModel.refundDetail.dropbackRequiredMessage?.content
                BodyText(
                    text = refundBankAccountInfo?.value ?: "주의사항",
                    modifier = Modifier.padding(start = 20.dp, end = 20.dp, bottom = 5.dp),
                    style = AppTypography.regular12.copy(
                        color = DarkGray,
                        fontWeight = FontWeight.Bold,
                    ),
                )

                // A null list and an empty list both render no MessageItem; otherwise each message
                // gets one item, in list order.
                val additionalMessageList = refundBankAccountInfo?.additionalMessage
                additionalMessageList?.forEach { message ->
                    MessageItem(message)
                }
            }

            // The lead action opens the refund detail, and the main action runs goToHome.
            BaseButton(
                text = "홈으로 가기",
                leadText = "상세 내역 확인",
                textColor = DarkGray,
                cornerRadius = 12.dp,
                onClick = ::goToHome,
                leadOnClick = ::goToExchangeRefundDetail,
            )
        }
    }

    private fun goToHome() {
        AnalyticsHelper.HomeEvent.send()
    }

    /**
     * The lead button's action issues three events in order: it asks the activity's MainViewModel
     * to refresh the delivery fragment, posts a back-stack pop, and navigates to the
     * exchange/refund detail with the values the view model was built with.
     */
    private fun goToExchangeRefundDetail() {
        activityViewModel.sendEvent(RefreshDeliveryFragment())
        UiEvent.PopBackStackEvent().postEvent()
        NavigationEvent2.GoToExchangeRefundDetailEvent(
            viewModel.refundInfo,
            viewModel.exchangeInfo,
            viewModel.orderNumber,
        ).navigate()
    }

    /**
     * Shown instead of the normal content: a bar with an empty left slot (no way back) and the
     * title from RefundSuccessComposables.
     */
    @Composable
    override fun EmptyContent() {
        ThreeSlotBar(
            first = RefundSuccessComposables.errorView,
            second = RefundSuccessComposables.confirmView,
        )
    }
}
