/*
 * Renders the payment section of the delivery detail list as an expanded toggle row holding one
 * rounded card. The card lists the product total and delivery fee, an optional discount breakdown,
 * bank transfer details in edit mode, the final payment amount, the payment method outside edit
 * mode, and points to be earned. Benefit rows depend on the view model's hidesBenefits flag and on
 * nonzero amounts.
 */
package app.delivery.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.ui.compose3.PretendardText
import brandi.response.DeliveryDetailUiState
import app.theme.AppColors
import app.theme.AppTheme
import app.orders.showInfoLabel as InfoLabel
import app.orders.ToggleRow
import app.ui.compose3.showCopyableInfo
import app.ui.PriceFormatter
import java.text.SimpleDateFormat

/**
 * The viewModel parameter is the detail screen. Its own viewModel field supplies hidesBenefits,
 * and the screen receives copy clicks.
 */
@Composable
fun LazyItemScope.PaymentInfoItem(
    state: DeliveryDetailUiState.FieldStyle,
    viewModel: DeliveryDetailScreen,
    discountPrice: Int,
    editMode: Boolean
) {
    ToggleRow(
        visible = true,
        title = "결제 정보",
        expanded = true
    ) {
        Divider(thickness = 1.dp, color = AppColors.dividerDark)
        // The first padding acts as an outer margin because it comes before clip and background.
        // The second pads the content inside the rounded card.
        Column(
            modifier = Modifier
                .padding(20.dp)
                .fillMaxWidth()
                .clip(RoundedCornerShape(12.dp))
                .background(AppColors.cardBackground)
                .padding(24.dp)
        ) {
            showCopyableInfo(
                label = "총 상품 금액",
                value = PriceFormatter.getMoneyWonSpace(state.totalPrice)
            )
            showCopyableInfo(
                modifier = Modifier.padding(top = 14.dp),
                label = "총 배송비",
                value = if (state.deliveryFee == 0) "0원" else PriceFormatter.getMoneyWonSpace(state.deliveryFee),
                helpText = "모든 상품 무료배송"
            )
            // The discount block needs benefits shown and a nonzero discountPrice. Inside it, the
            // coupon and point rows are each skipped when their amount is zero.
            if (viewModel.viewModel.hidesBenefits().not() && discountPrice != 0) {
                showCopyableInfo(
                    modifier = Modifier.padding(top = 14.dp, bottom = 12.dp),
                    label = "총 할인 혜택",
                    value = "-${PriceFormatter.getMoneyWonSpace(discountPrice)}"
                )

                val couponValue = state.couponDiscount
                val pointValue = state.pointDiscount

                if (couponValue != 0) {
                    InfoLabel(
                        label = "쿠폰 할인",
                        value = "-${PriceFormatter.getMoneyWonSpace(couponValue)}"
                    )
                }
                if (pointValue != 0) {
                    InfoLabel(
                        label = "포인트 할인",
                        value = "-${PriceFormatter.getMoneyWonSpace(pointValue)}",
                        modifier = Modifier.padding(
                            top = if (couponValue != 0) (10.dp) else 0.dp
                        )
                    )
                }
            }
            // Edit mode adds bank transfer rows above the total; outside edit mode only the method
            // is shown, below the total.
            if (editMode) {
                // Bank transfer details, only when payment info is present
                state.paymentInfo?.let { paymentInfo ->
                    Divider(
                        modifier = Modifier.padding(top = 20.dp, bottom = 20.dp),
                        thickness = 1.dp,
                        color = AppColors.divider
                    )
                    showCopyableInfo(label = "결제수단", value = paymentInfo.method, highlighted = false)
                    showCopyableInfo(
                        modifier = Modifier.padding(top = 10.dp),
                        label = "입금은행",
                        value = paymentInfo.bank,
                        highlighted = false
                    )
                    // Only the account row is copyable, and its copied text goes to the screen's
                    // copyTextClickListener.
                    showCopyableInfo(
                        modifier = Modifier.padding(top = 10.dp),
                        label = "입금계좌",
                        value = paymentInfo.account,
                        highlighted = false,
                        copyable = true,
                        copyClick = {
                            viewModel.copyTextClickListener(it)
                        }
                    )
                    showCopyableInfo(
                        modifier = Modifier.padding(top = 10.dp),
                        label = "입금기한",
                        value = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(
                            paymentInfo.paidAt * 1000L
                        ),
                        highlighted = false
                    )
                }
            }
            Divider(
                modifier = Modifier.padding(top = 22.dp, bottom = 22.dp),
                thickness = 1.dp,
                color = AppColors.divider
            )
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                PretendardText(
                    "결제 금액",
                    style = AppTheme.typography.subtitle.copy(color = AppColors.textPrimary)
                )
                PretendardText(
                    PriceFormatter.getMoneyWonSpace(state.totalAmount),
                    style = AppTheme.typography.subtitle.copy(color = AppColors.textPrimary)
                )
            }
            // The value is null when paymentInfo is absent.
            if (editMode.not()) {
                InfoLabel(
                    label = "결제수단",
                    value = state.paymentInfo?.method,
                    modifier = Modifier.padding(top = 6.dp)
                )
            }
            // Points are shown only when benefits are not hidden and the point amount is nonzero.
            if (viewModel.viewModel.hidesBenefits().not() && state.point != 0) {
                Divider(
                    modifier = Modifier.padding(top = 20.dp, bottom = 20.dp),
                    thickness = 1.dp,
                    color = AppColors.divider
                )
                showCopyableInfo(
                    label = "적립 예정 포인트",
                    value = PriceFormatter.getMoneyWonSpace(state.point)
                )
            }
        }
    }
}
