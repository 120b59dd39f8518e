package app.compose.mypage

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppColors
import app.ui.PriceFormatter
import app.ui.compose3.PretendardText
import app.util2.DateUtils2
import brandi.response.CouponModels
import kr.co.quavorix.brandi_app.app.page.point_frag.coupon.product.CouponAvailableProductFragment

/**
 * One coupon card of the "my coupons" list: the coupon's name and discount, its type, usage
 * condition and end date, with a shortcut to the products it applies to.
 *
 * A coupon of a seller or with target code "T020" opens its available products through
 * onClickDetail (PRODUCT entry type for my coupons). isExpired dims the card. A card not of my
 * coupons and not in selection mode offers the download through onClickDownload. onClick takes a
 * link type and link value; the coupon model carries no link, so the card does not call it.
 */
@Composable
fun CouponListItem(
    coupon: CouponModels.Coupon,
    isSelectMode: Boolean,
    isExpired: Boolean,
    onClick: (String, String?) -> Unit,
    onClickDetail: (String, CouponAvailableProductFragment.ProductType?) -> Unit,
    onClickDownload: () -> Unit,
    isMyCoupon: Boolean,
) {
    val textColor = if (isExpired) AppColors.textDisabled else AppColors.textPrimary
    val subColor = if (isExpired) AppColors.textDisabled else AppColors.textSecondary
    val hasTarget = coupon.seller != null || coupon.target.code == "T020"

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(16.dp))
            .background(AppColors.surface, RoundedCornerShape(16.dp))
            .padding(22.dp)
    ) {
        Column(modifier = Modifier.padding(end = if (hasTarget || !isMyCoupon) 57.dp else 0.dp)) {
            coupon.name?.let { name ->
                PretendardText(
                    text = name,
                    color = textColor,
                    fontSize = 13.sp,
                    fontWeight = FontWeight.SemiBold,
                    maxLines = 2,
                    overflow = TextOverflow.Ellipsis,
                )
            }
            val sale = coupon.sale
            // A missing sale or an unknown discount type leaves the amount line empty.
            val discountText = when (sale?.discountType) {
                CouponModels.Coupon.CouponSale.DiscountType.PRICE -> PriceFormatter.formatPrice(sale.value)
                CouponModels.Coupon.CouponSale.DiscountType.PERCENT -> String.format("%.0f", sale.value) + "%"
                else -> ""
            }
            PretendardText(text = discountText, color = textColor, fontSize = 22.sp, fontWeight = FontWeight.Bold)

            coupon.typeName?.let { CouponInfoRow("쿠폰 타입", it, subColor) }
            val condition = coupon.usageCondition
            CouponInfoRow("사용 조건", if (condition.isNullOrBlank()) "금액 제한없음" else condition, subColor)
            if (coupon.endDate > 0L) {
                CouponInfoRow("사용 기한", DateUtils2.formatDate(coupon.endDate) + " 까지", subColor)
            }
        }

        if (isMyCoupon) {
            if (hasTarget && !isSelectMode) {
                PretendardText(
                    text = "적용상품",
                    modifier = Modifier
                        .align(Alignment.CenterEnd)
                        .clickable {
                            onClickDetail(
                                coupon.id,
                                if (isExpired) null else CouponAvailableProductFragment.ProductType.PRODUCT
                            )
                        },
                    color = AppColors.textSubtle,
                    fontSize = 9.sp,
                )
            }
        } else if (!isSelectMode && !isExpired) {
            PretendardText(
                text = "받기",
                modifier = Modifier
                    .align(Alignment.CenterEnd)
                    .clickable { onClickDownload() },
                color = AppColors.textPrimary,
                fontSize = 10.sp,
                fontWeight = FontWeight.SemiBold,
            )
        }
    }
}

@Composable
private fun CouponInfoRow(label: String, value: String, valueColor: androidx.compose.ui.graphics.Color) {
    Row(modifier = Modifier.padding(top = 4.dp)) {
        PretendardText(
            text = label,
            modifier = Modifier.width(50.dp).padding(end = 4.dp),
            color = AppColors.textLabel,
            fontSize = 11.sp,
            fontWeight = FontWeight.SemiBold,
        )
        PretendardText(text = value, color = valueColor, fontSize = 11.sp)
    }
}
