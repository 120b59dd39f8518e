/*
 * Renders a full-width 50dp delivery banner whose colour and content are picked by the
 * DeliveryType branch. TODAY_DELIVERY shows a logo and may show an expected-date label.
 * NORMAL_DELIVERY shows a text label, and OVERSEA_DELIVERY shows a logo only. The caller's
 * modifier goes on the outermost element of whichever branch runs. guideDeliveryAction and
 * minDeliverDate are read only in the TODAY_DELIVERY branch.
 */
package app.order.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppColors
import com.brandicorp.brandi3.R
import app.ui.compose3.PretendardText
import app.delivery.DeliveryType
import app.theme.AppTheme

/** 배송 배지(하루배송/일반배송/지구배송) */
@Composable
fun DeliveryBadge(
    modifier: Modifier = Modifier,
    type: DeliveryType,
    guideDeliveryAction: Boolean = false,
    minDeliverDate: String? = null
) {
    when (type) {
        DeliveryType.TODAY_DELIVERY -> {
            // The date label needs both a non-empty date and no guide action. For example,
            // guideDeliveryAction false with minDeliverDate "5/3" shows "5/3 예정". Passing true,
            // null or "" hides the label.
            val showDeliverDate = !guideDeliveryAction && !minDeliverDate.isNullOrEmpty()
            // The Box takes the caller's modifier and fixes the height. The inner Row carries the
            // background colour and the 16dp horizontal padding.
            Box(
                modifier = modifier
                    .fillMaxWidth()
                    .height(50.dp)
            ) {
                // SpaceBetween pins the logo to the start edge and the date label, when present,
                // to the end edge.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(Color(0xFFE0F0FD))
                        .height(50.dp)
                        .padding(horizontal = 16.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Image(
                        painter = painterResource(id = R.drawable.ic_logo_haru_16_pt),
                        contentDescription = ""
                    )
                    // 예정일
                    if (showDeliverDate) {
                        // The label appends 예정 to the date string exactly as received, with no
                        // parsing or formatting.
                        PretendardText(
                            text = "$minDeliverDate 예정",
                            modifier = Modifier.padding(start = 12.dp),
                            style = AppTheme.typography.dateStyle.copy(
                                color = Color(0xFF0080E0),
                                fontWeight = FontWeight.SemiBold
                            )
                        )
                    }
                }
            }
        }
        // This banner is only a text label on its own background, with start padding and no end
        // padding.
        DeliveryType.NORMAL_DELIVERY -> Row(
            modifier = modifier
                .fillMaxWidth()
                .background(Color(0xFFFEF9E7))
                .height(50.dp)
                .padding(start = 16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            PretendardText(
                text = "일반배송",
                style = AppTheme.typography.labelStyle.copy(
                    color = AppColors.generalDeliveryText,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.SemiBold
                )
            )
        }
        // The overseas banner shows only the logo and ignores the date parameters.
        DeliveryType.OVERSEA_DELIVERY -> Row(
            modifier = modifier
                .fillMaxWidth()
                .background(Color(0xFFFCF0ED))
                .height(50.dp)
                .padding(start = 16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = painterResource(id = R.drawable.ic_logo_jiggu_18),
                contentDescription = ""
            )
        }
    }
}
