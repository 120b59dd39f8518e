/*
 * Builds the refund estimate box with the final point refund and restored coupons, then an
 * optional point deduction notice and a thick divider. The refund method selects which point field
 * and which section flag apply, and these decide whether the box and each of its rows appear.
 */
package app.refund.ui

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.refund2.RefundMethod
import app.theme.AppColors
import brandi.response.RefundEstimateData.RefundData
import brandi.response.RefundEstimateData.SectionUsePointData
import java.text.DecimalFormat

@Composable
fun RefundSectionContent(method: RefundMethod,refund: RefundData,sectionData: SectionUsePointData?) {
    val orderItems = refund.orderItems
    val point = refund.point
    // Method A reads pointAmount and method B reads pointDiscount; a missing point object yields
    // null.
    val pointValue = when (method) {
        RefundMethod.A -> point?.pointAmount
        RefundMethod.B -> point?.pointDiscount
    }

    val isSectionPointUsable = when (method) {
        RefundMethod.A -> sectionData?.isSectionPointUsable
        RefundMethod.B -> sectionData?.isSectionPointUsed
    } ?: false
    // The point row shows when the chosen amount is nonzero or the section flag is true, so a true
    // flag with a null amount shows 0원.
    val isShowPoint = (pointValue ?: 0L) != 0L || isSectionPointUsable
    val refundCoupon = orderItems?.deliveryItems
    val isCouponExits = refundCoupon?.isNotEmpty() ?: false

    if (isShowPoint || isCouponExits) {
        Column(
            modifier = Modifier
                .padding(start = 16.dp, end = 16.dp)
                .border(1.5.dp, AppColors.border, RoundedCornerShape(12.dp))
                .fillMaxWidth()
                .clip(RoundedCornerShape(12.dp))
                .padding(24.dp)
        ) {
            if (isShowPoint) {
                // Groups thousands without decimals: 12345 becomes "12,345" and the row reads
                // "12,345원".
                val pointFormat = DecimalFormat("#,##0").format(pointValue ?: 0L)
                DropdownField(
                    label = "최종 포인트 환급",
                    value = "$pointFormat원",
                )
            }
            if (isCouponExits) {
                val count = refundCoupon?.size
                DropdownField(
                    modifier = if (isShowPoint) Modifier.padding(top = 12.dp) else Modifier,
                    label = "쿠폰 복원",
                    value = "총 ${count}장",
                    expandable = true,
                    onClick = null,
                    content = {
                        refundCoupon?.forEach {
                            TitleBar(title = it.name, modifier = Modifier.padding(top = 8.dp))
                        }
                    },
                )
            }
        }
    }
    // The notice depends only on the section flag, so it can appear even when the box is skipped;
    // the divider below is always drawn.
    if (isSectionPointUsable) {
        PointDeductionNoticeContent()
    }
    Divider(
        modifier = Modifier.padding(top = 20.dp, bottom = 0.dp, start = 0.dp),
        color = AppColors.divider,
        thickness = 8.dp
    )
}
