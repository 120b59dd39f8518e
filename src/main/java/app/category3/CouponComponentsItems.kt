package app.category3

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppColors
import app.ui.compose3.PretendardText

/**
 * The fixed rows around a coupon list: the header text of the used/expired tab, the top gap of
 * the available tab and the gap after the last card.
 */
object CouponComponents {

    /** The used/expired tab's header: what the list below holds. */
    @Composable
    fun CouponTextItem() {
        PretendardText(
            text = "사용 완료 또는 만료된 쿠폰이에요.",
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 16.dp),
            color = AppColors.textSecondary,
            fontSize = 12.sp,
        )
    }

    /** The gap above the first card of the available tab. */
    @Composable
    fun DividerItem() {
        Spacer(modifier = Modifier.height(4.dp))
    }

    /** The gap after the last card, so it is not drawn against the screen's bottom edge. */
    @Composable
    fun SpacerItem() {
        Spacer(modifier = Modifier.height(40.dp))
    }
}
