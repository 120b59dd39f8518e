package app.refund

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.Composable
import app.refund.ui.CartItemRow
import app.refund.ui.ColoredTextContent
import app.refund.ui.ButtonLabel
import app.refund.ui.InfoRow
import app.theme.AppColors
import app.ui.PriceFormatter
import brandi.response.BookMarkRoute
import brandi.response.DeliveryDetailUiState.FieldStyle.FieldColors.CartProductItem
import brandi.response.OrderRequestCancelData.DataBean.Section1Bean
import brandi.response.RefundDetailData
import kr.co.quavorix.brandi_app.app.page.refund.detail.ExchangeRefundDetailScreen
import kr.co.quavorix.brandi_app.app.page.refund.detail.RefundDetailEffect
import kr.co.quavorix.brandi_app.app.page.refund.detail.RefundDetailEvent

/**
 * The requested product as the order shows it: the request's order status above, the image, the
 * brand (the seller's name when the product has none), the name, the option with the quantity and
 * the price paid for all of them. A tap on the image opens the product (ProductClick).
 */
@Composable
fun LazyItemScope.SelectedProductItem(
    product: CartProductItem,
    seller: BookMarkRoute.Seller?,
    presenter: ExchangeRefundDetailScreen,
    refundDetailData: RefundDetailData,
) {
    CartItemRow(
        imageUrl = product.imageUrl,
        brand = product.brandName ?: seller?.name.orEmpty(),
        productName = product.name.orEmpty(),
        option = product.optionText.orEmpty(),
        count = " / ${product.quantity}개",
        price = PriceFormatter.formatPrice((product.productPrice + product.optionPrice) * product.quantity),
        status = refundDetailData.refund?.orderDetail?.orderStateName.orEmpty(),
        onClick = { presenter.viewModel.onEvent(RefundDetailEvent.Click.ProductClick) },
    )
}

/**
 * The request's summary: the total line ("total_title", when the response has one) in its
 * colours, then every other section entry as a title and text row.
 */
@Composable
fun LazyItemScope.RefundDetailInfoItem(
    totalTitle: Section1Bean?,
    refundDetailData: RefundDetailData,
    presenter: ExchangeRefundDetailScreen,
) {
    if (totalTitle != null) {
        ColoredTextContent(data = totalTitle)
    }
    refundDetailData.section1.filter { it.key != "total_title" }.forEach {
        InfoRow(it.title.orEmpty(), it.text.orEmpty())
    }
}

/**
 * The request's withdraw button ("교환요청 철회" / "환불요청 철회"; the left-out ErrorRetryBar is its
 * compiled form): a tap asks in a dialog first (WithdrawRequestTwoButtonDialog), whose confirmation
 * sends RefundDetailEvent.Withdraw.
 */
@Composable
fun LazyItemScope.WithdrawRequestItem(type: RefundRequestType, presenter: ExchangeRefundDetailScreen) {
    Button(
        onClick = { presenter.viewModel.sendEffect(RefundDetailEffect.Dialog.WithdrawRequestTwoButtonDialog(type)) },
        modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 20.dp).fillMaxWidth().height(40.dp),
        shape = RoundedCornerShape(8.dp),
        border = BorderStroke(1.5.dp, AppColors.borderColor),
        colors = ButtonDefaults.buttonColors(backgroundColor = Color.White),
        contentPadding = PaddingValues(0.dp),
    ) { ButtonLabel(type.label + "요청 철회") }
}
