package app.coupon3

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.PriceFormatter
import app.ui.compose3.PretendardText
import app.ui.extension.clickable as noRippleClickable
import brandi.response.CouponModels
import com.brandicorp.brandi3.R

/**
 * The coupon choice of one order product: a "no coupon" card, then one card per coupon of the
 * product. The card of the coupon applied to the product now (none: the "no coupon" card) is
 * outlined. A tap hands the coupon, or null for "no coupon", to stateHolder; navigator closes the
 * sheet.
 */
class CouponSelectSheet(
    val viewModel: CouponSelectViewModel,
    val stateHolder: (CouponModels.Coupon?) -> Unit,
    val navigator: () -> Unit,
) {
    /** The coupon applied to the sheet's product, as the order's coupon map holds it. */
    val appliedCoupon: CouponModels.Coupon?
        get() = viewModel.useCouponMap[viewModel.product] as CouponModels.Coupon?

    @Composable
    fun Content() {
        val applied = appliedCoupon
        Column(
            Modifier
                .fillMaxWidth()
                .background(Color(0xFFF7F8F9), RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp))
                .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 24.dp)
        ) {
            Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.CenterEnd) {
                Image(
                    painter = painterResource(R.drawable.ic_close_line_r),
                    contentDescription = null,
                    modifier = Modifier.noRippleClickable { navigator() },
                )
            }
            LazyColumn {
                item { NoCouponCard(applied) }
                items(viewModel.product.couponList) { coupon -> CouponCard(coupon, applied) }
            }
        }
    }

    /** The card for choosing no coupon; outlined while no coupon is applied. */
    @Composable
    fun NoCouponCard(applied: CouponModels.Coupon?) {
        Box(
            card(applied == null)
                .noRippleClickable { stateHolder(null) }
                .padding(start = 20.dp, top = 18.dp, end = 20.dp, bottom = 18.dp)
        ) {
            PretendardText(
                "쿠폰 적용 안함",
                style = TextStyle(color = Color(0xFF202429), fontSize = 18.sp, fontWeight = FontWeight(700)),
            )
        }
    }

    /**
     * One coupon: its discount (PriceFormatter's grouping of discountValue; "null" while the type
     * or the value is missing), a 최대 할인 badge for the largest discount, its title and its price
     * condition (금액 제한없음 when it has none).
     */
    @Composable
    fun CouponCard(coupon: CouponModels.Coupon, applied: CouponModels.Coupon?) {
        val discountValue = coupon.discountValue
        val discountText = if (coupon.discountType != null && discountValue != null) PriceFormatter.format(discountValue) else null
        Column(
            card(applied?.couponId == coupon.couponId)
                .noRippleClickable { stateHolder(coupon) }
                .padding(start = 20.dp, top = 18.dp, end = 20.dp, bottom = 18.dp)
        ) {
            Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Start) {
                PretendardText(
                    discountText.toString(),
                    style = TextStyle(color = Color(0xFF202429), fontSize = 20.sp, fontWeight = FontWeight(700)),
                )
                if (coupon.isMaxDiscount) {
                    PretendardText(
                        "최대 할인",
                        modifier = Modifier
                            .padding(start = 6.dp)
                            .background(Color(0xFFFFEDEF), RoundedCornerShape(99.dp))
                            .padding(start = 8.dp, top = 4.dp, end = 8.dp, bottom = 4.dp),
                        style = TextStyle(color = Color(0xFFFF203B), fontSize = 12.sp, fontWeight = FontWeight(700)),
                    )
                }
            }
            PretendardText(
                coupon.title.toString(),
                modifier = Modifier.padding(top = 8.dp),
                maxLines = 2,
                style = TextStyle(color = Color(0xFF5B6166), fontSize = 13.sp, fontWeight = FontWeight(700)),
            )
            PretendardText(
                coupon.priceConditionText ?: "금액 제한없음",
                modifier = Modifier.padding(top = 2.dp),
                style = TextStyle(color = Color(0xFF7A7F86), fontSize = 12.sp, fontWeight = FontWeight(400)),
            )
        }
    }

    /** A white 16 dp card with 6 dp above and below, outlined when selected. */
    private fun card(selected: Boolean): Modifier {
        val base = Modifier
            .padding(top = 6.dp, bottom = 6.dp)
            .fillMaxWidth()
            .background(Color.White, RoundedCornerShape(16.dp))
        return if (selected) base.border(1.5.dp, Color(0xFF3E4145), RoundedCornerShape(16.dp)) else base
    }
}
