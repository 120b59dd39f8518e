/*
 * Renders the payment summary card of an order detail screen as a lazy list item: the total
 * product price and the exchange fee, a divider, then the amount paid. All three amounts come
 * straight from the summary data and pass through PriceFormatter.format, and the class only lays
 * them out.
 */
package app.data.mapping

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import brandi.response.CouponShopOrdersDetailData
import app.theme.AppColors
import ui.NotoSansText
import app.ui.PriceFormatter

/**
 * Wraps one summary object; invoke reads its fields each time it composes.
 */
internal class OrderSummaryContent(private val summary: CouponShopOrdersDetailData.DataBean) {

    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // Modifier order matters here. The first padding sits outside the background and acts as a
        // margin around the grey card. The second padding, applied after background, insets the
        // content inside the card. Swapping them would paint the grey into the margin.
        Column(
            modifier = Modifier
                .padding(start = 16.dp, top = 20.dp, end = 16.dp, bottom = 20.dp)
                .fillMaxWidth()
                .wrapContentHeight()
                .background(Color(0xFFF2F3F5), RoundedCornerShape(12.dp))
                .padding(start = 16.dp, top = 20.dp, end = 16.dp, bottom = 20.dp)
            ,verticalArrangement = Arrangement.spacedBy(20.dp, Alignment.Top),
            horizontalAlignment = Alignment.Start
        ) {
            // The two line items are grouped in their own column so they sit 10.dp apart, tighter
            // than the 20.dp spacing around the divider.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                ,verticalArrangement = Arrangement.spacedBy(10.dp, Alignment.Top),
                horizontalAlignment = Alignment.Start
            ) {
                // Each row is a full-width Box with the label at the start edge and the amount at
                // the end edge.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                ) {
                    NotoSansText(text = "총 상품 금액", modifier = Modifier.align(Alignment.CenterStart), style = TextStyle(color = Color(0xFF7A7F86), fontSize = 16.sp, fontWeight = FontWeight.Normal))
                    NotoSansText(text = PriceFormatter.format(summary.totalProductPrice), modifier = Modifier.align(Alignment.CenterEnd), style = TextStyle(color = Color(0xFF202429), fontSize = 16.sp, fontWeight = FontWeight.Bold, lineHeight = 22.4.sp))
                }
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                ) {
                    NotoSansText(text = "교환 수수료", modifier = Modifier.align(Alignment.CenterStart), style = TextStyle(color = Color(0xFF7A7F86), fontSize = 16.sp, fontWeight = FontWeight.Normal))
                    // The fee amount is prefixed with a plus sign to mark it as added on top of
                    // the product total.
                    NotoSansText(text = "+ ${PriceFormatter.format(summary.totalProductFeePrice)}", modifier = Modifier.align(Alignment.CenterEnd), style = TextStyle(color = Color(0xFF202429), fontSize = 16.sp, fontWeight = FontWeight.Bold, lineHeight = 22.4.sp))
                }
            }
            // The divider separates the line items from the final amount and gets the outer
            // column's 20.dp spacing on both sides.
            Divider(color = AppColors.summaryDivider)
            Box(
                modifier = Modifier
                    .fillMaxWidth()
            ) {
                // The paid amount uses the darker label color and an 18.sp bold style for both
                // label and value, which sets it apart from the 16.sp rows above.
                NotoSansText(text = "결제 금액", modifier = Modifier.align(Alignment.CenterStart), style = TextStyle(color = Color(0xFF202429), fontSize = 18.sp, fontWeight = FontWeight.Bold))
                // settlementPrice is shown as received and is not calculated from totalProductPrice and
                // totalProductFeePrice, so nothing here makes the three amounts add up.
                NotoSansText(text = PriceFormatter.format(summary.settlementPrice), modifier = Modifier.align(Alignment.CenterEnd), style = TextStyle(color = Color(0xFF202429), fontSize = 18.sp, fontWeight = FontWeight.Bold))
            }
        }
    }
}
