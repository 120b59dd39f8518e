/*
 * Renders the order header item of the detail list: the order number, then the creation date and
 * the orderer's telephone separated by a short vertical line. The values come from the two beans
 * passed to the constructor. Content is a LazyItemScope extension member, so it is called from
 * inside a list item with the instance brought into scope, as the list builder does with run.
 */
package app.data.mapping

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import brandi.response.CouponShopOrderData
import brandi.response.CouponShopOrdersDetailData
import app.theme.AppColors
import app.ui.compose3.PretendardText
import androidx.compose.material.Divider
import app.ui.extension.toDisplayText
import app.util2.DateUtils2

class OrderInfoItemContent(
    val orderDetails: CouponShopOrdersDetailData.DataBean,
    val paymentInfo: CouponShopOrderData.OrdererBean
) {
    @Composable
    fun LazyItemScope.Content() {
        Column {
            // Applies 16dp padding on every side, with 4dp between the order number line and the
            // date row.
            Column(
                modifier = Modifier.padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(4.dp, Alignment.Top)
            ) {
                // The order code follows a fixed label; the 25.2sp line height is 1.4 times the
                // 18sp font size.
                PretendardText(
                    text = "주문번호 ${orderDetails.orderCd}",
                    style = TextStyle(
                        fontSize = 18.sp,
                        fontWeight = FontWeight.Bold,
                        color = Color(0xFF202429),
                        lineHeight = 25.2.sp
                    )

                )
                Row(
                    horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.Start),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    PretendardText(
                        text = DateUtils2.formatDate(orderDetails.createdTime),
                        style = TextStyle(
                            color = Color(0xFF7A7F86),
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Normal
                        )
                    )
                    Divider(
                        modifier = Modifier.height(9.dp).width(1.dp),
                        color = AppColors.lineColor,


                        )
                    // A null telephone, or a null result from toDisplayText, shows an empty string
                    // instead of failing.
                    PretendardText(
                        text = paymentInfo.telephone?.toDisplayText()?.toString() ?: "",
                        style = TextStyle(
                            color = Color(0xFF7A7F86),
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Normal
                        )
                    )
                }
            }
        }
    }
}
