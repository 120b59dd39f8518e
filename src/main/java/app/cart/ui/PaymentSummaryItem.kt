/*
 * Renders a payment breakdown block as one lazy-list item: a title row, a rounded grey card
 * listing product amount, fee and expected payment, a thick section divider and a closing notice
 * row. The item wraps one CouponShopOrderData.DataBean and reads only its total. Every amount goes
 * through PriceFormatter and falls back to an empty string when total is null, so the labels
 * render even without data. Callers invoke the instance with the surrounding LazyItemScope, which
 * is used only to size the notice row to the list's parent width.
 */
package app.cart.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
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
import app.ui.PriceFormatter
import brandi.response.CouponShopOrderData
import app.theme.AppColors
import app.ui.compose3.PretendardText

/**
 * Keeps no state besides the wrapped bean. The invoke operator lets a list item call the instance
 * directly, as in PaymentSummaryItem(data)(this) inside an item block.
 */
class PaymentSummaryItem(
    val summary: CouponShopOrderData.DataBean
) {

    @Composable
    operator fun invoke(itemScope: LazyItemScope) {
        // Read once per composition. A null total leaves all three amount texts blank, while the
        // labels, dividers and notice still draw.
        val total = summary.total
        Column {
            // 结算金额标题行
            Box(modifier = Modifier.fillMaxWidth().height(62.dp).padding(horizontal = 16.dp)) {
                PretendardText(
                    text = "결제 금액",
                    modifier = Modifier.align(Alignment.CenterStart),
                    style = TextStyle(
                        color = Color(0xFF202429),
                        fontSize = 18.sp,
                        fontWeight = FontWeight(700)
                    )
                )
            }
            Divider(thickness = 1.dp, color = AppColors.divider)
            // 金额明细
            Box(modifier = Modifier.padding(16.dp, 20.dp, 16.dp, 20.dp)) {
                // The background is applied before the inner padding, so the 16dp/20dp inner
                // padding sits inside the grey rounded area. The card fills the width left by the
                // outer box's own 16dp/20dp padding.
                Column(
                    modifier = Modifier.fillMaxSize().wrapContentHeight()
                        .background(Color(0xFFF7F8F9), RoundedCornerShape(12.dp))
                        .padding(16.dp, 20.dp, 16.dp, 20.dp)
                ) {
                    // The label and value share one Box and are pinned to its start and end edges.
                    // The 10dp bottom padding is the only spacing between this row and the fee
                    // row.
                    Box(modifier = Modifier.fillMaxWidth().padding(bottom = 10.dp)) {
                        PretendardText(
                            text = "총 상품 금액",
                            modifier = Modifier.align(Alignment.CenterStart),
                            style = TextStyle(
                                color = Color(0xFF7A7F86),
                                fontSize = 16.sp,
                                fontWeight = FontWeight(400)
                            )
                        )
                        // The formatter's result is turned into text with toString, so it is shown
                        // by its string form. A null total gives "".
                        PretendardText(
                            text = total?.let { PriceFormatter.format(it.productPrice) }?.toString() ?: "",
                            modifier = Modifier.align(Alignment.CenterEnd),
                            style = TextStyle(
                                color = Color(0xFF202429),
                                fontSize = 16.sp,
                                fontWeight = FontWeight(700)
                            )
                        )
                    }
                    Box(modifier = Modifier.fillMaxWidth()) {
                        PretendardText(
                            text = "교환 수수료",
                            modifier = Modifier.align(Alignment.CenterStart),
                            style = TextStyle(
                                color = Color(0xFF7A7F86),
                                fontSize = 16.sp,
                                fontWeight = FontWeight(400)
                            )
                        )
                        // Unlike the other rows, the fee text is built inside the let with a
                        // leading "+ ". When total is null, the plus sign is left out too instead
                        // of standing alone.
                        PretendardText(
                            text = total?.let { "+ ${PriceFormatter.format(it.productFeePrice)}" } ?: "",
                            modifier = Modifier.align(Alignment.CenterEnd),
                            style = TextStyle(
                                color = Color(0xFF202429),
                                fontSize = 16.sp,
                                fontWeight = FontWeight(700)
                            )
                        )
                    }
                    // vertical = 16dp puts 16dp above and below the 1dp line, giving 33dp between
                    // the fee row and the expected-payment row.
                    Divider(
                        modifier = Modifier.padding(vertical = 16.dp),
                        thickness = 1.dp,
                        color = AppColors.divider
                    )
                    Box(modifier = Modifier.fillMaxWidth()) {
                        PretendardText(
                            text = "결제 예상 금액",
                            modifier = Modifier.align(Alignment.CenterStart),
                            style = TextStyle(
                                color = Color(0xFF202429),
                                fontSize = 18.sp,
                                fontWeight = FontWeight(700)
                            )
                        )
                        // Shows total.price as given; it is not computed here from productPrice
                        // and productFeePrice.
                        PretendardText(
                            text = total?.let { PriceFormatter.format(it.price) }?.toString() ?: "",
                            modifier = Modifier.align(Alignment.CenterEnd),
                            style = TextStyle(
                                color = Color(0xFF202429),
                                fontSize = 18.sp,
                                fontWeight = FontWeight(700)
                            )
                        )
                    }
                }
            }
            Divider(thickness = 8.dp, color = AppColors.sectionDivider)
            // fillParentMaxWidth is a LazyItemScope member, hence with(itemScope). It sizes this
            // 60dp row to the list's parent width, and the 16dp side padding is then applied
            // inside that width.
            Box(
                modifier = with(itemScope) { Modifier.height(60.dp).fillParentMaxWidth() }
                    .padding(start = 16.dp, end = 16.dp),
                contentAlignment = Alignment.CenterStart
            ) {
                PretendardText(
                    text = "결제 후 취소 및 환불은 불가능합니다.",
                    modifier = Modifier,
                    style = TextStyle(
                        color = Color(0xFF3E4145),
                        fontSize = 14.sp,
                        fontWeight = FontWeight(700)
                    )
                )
            }
        }
    }
}
