/*
 * Draws one order card: the detail content from OrderDetailContent, an optional cancel notice, a
 * row of equal-width action buttons built from the button titles, and, in one status, a price
 * bubble floated over the action row. The status code, detail and titles all come from
 * orderDetailData. The bubble sits inside the same Box as the card so it can be aligned to the
 * card's bottom-end corner. It measures its own width after layout and feeds that back through
 * remembered state, so its position settles one recomposition after it first appears.
 */
package app.order.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import app.delivery.SubmitFunctionReference
import app.delivery.ProductClickReference
import brandi.response.DeliveryDetailUiState.FieldStyle.FieldColors
import brandi.response.BookMarkRoute.Seller as OrderSummary
import brandi.response.DeliveryListData.DataEntity as Seller
import app.ui.OrderDetailContent

@Composable
fun DrawOrderDetails(
    enabled: Boolean,
    seller: Seller,
    orderDetailData: FieldColors,
    isCancelable: Boolean,
    summary: OrderSummary,
    status: String,
    checkBox: Boolean,
    isExpanded: Boolean,
    onClick: SubmitFunctionReference,
    onLink: ProductClickReference,
) {
    val orderNumber = orderDetailData.statusCode
    val data = orderDetailData.detail
    val titleList = orderDetailData.buttonTitles
    // The notice shows only when the detail is non-null with hasNotice true and the status code is
    // exactly "10"; a null detail hides it.
    val showHint = data?.hasNotice == true && (orderNumber == "10")

    Box {
        Column {
            OrderDetailContent(orderDetailData, isCancelable, summary.name, checkBox, isExpanded, onLink)
            if (showHint) {
                CancelNotice()
            }

            // With no button titles, no action row is drawn at all, not even an empty white strip.
            if (titleList.isNotEmpty()) {
                var rowModifier = Modifier.padding(horizontal = 16.dp)
                if (checkBox) {
                    // The clip comes before background, so the white fill follows the rounded
                    // bottom corners only when checkBox is set.
                    rowModifier = rowModifier.clip(RoundedCornerShape(bottomEnd = 12.dp, bottomStart = 12.dp))
                }
                Row(
                    modifier = rowModifier
                        .background(Color.White)
                        .fillMaxWidth()
                        .padding(
                            start = 16.dp,
                            end = 16.dp,
                            bottom = if (seller.isAllCancelAvailable()) 16.dp else 20.dp
                        ),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Each title gets an equal share through weight(1f), and a 6 dp white divider
                    // goes between neighbours, so n titles leave n-1 gaps; that 6 dp is the
                    // spacing used in the bubble math below.
                    titleList.forEachIndexed { index, title ->
                        val isLast = index == titleList.size - 1
                        OrderActionButton(
                            Modifier.weight(1f),
                            title,
                            enabled,
                            isCancelable,
                            status,
                            seller,
                            summary,
                            orderDetailData,
                            onClick
                        )
                        if (!isLast) {
                            Divider(modifier = Modifier.width(6.dp), color = Color.White)
                        }
                    }
                }
            }
        }

        val contact = data?.bubbleText
        val hasConfirm = titleList.any { it.equals("confirm", ignoreCase = true) }
        // The bubble needs all four: the card not enabled, status code "6", non-blank bubble text
        // and a "confirm" title among the buttons.
        if (!enabled && orderNumber.equals(
                "6",
                ignoreCase = true
            ) && !contact.isNullOrEmpty() && hasConfirm
        ) {
            val configuration = LocalConfiguration.current
            // Starts at 0.dp, so the first frame places the bubble as if it had no width; when
            // onGloballyPositioned reports the real size, the state change recomposes and moves
            // it.
            var bubbleWidth by remember { mutableStateOf(0.dp) }

            // "confirm" 뱃지의 적절한 너비 계산 (전체 버튼 영역을 타이틀 개수만큼 나눈 값의 절반 정도)
            val count = if (titleList.isEmpty()) 1 else titleList.size
            val spacing = (count - 1) * 6
            // Worked example: screen 360 dp with two titles gives spacing 6 and (360 - 64 - 6) / 2
            // / 2 = 72.5 dp.
            val halfItemWidth = (configuration.screenWidthDp.toFloat() - 64 - spacing) / count / 2 // margins/paddings 대략 반영
            var densityDpi = configuration.densityDpi
            // Keeps the pixel-to-dp conversion below from dividing by zero.
            if (densityDpi == 0) {
                densityDpi = 1
            }

            DrawPriceBubble(
                modifier = Modifier
                    .onGloballyPositioned { coordinates ->
                        // Measured bubble width converted from pixels to dp
                        bubbleWidth = (coordinates.size.width * 160f / densityDpi).dp
                    }
                    .align(Alignment.BottomEnd)
                    .offset(x = bubbleWidth - halfItemWidth.dp - 32.dp, y = (-46).dp),
                price = contact.trim()
            )
        }
    }
}
