package app.store.coupon

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.category3.CouponActionButton
import brandi.response.CouponModels

class CouponDownloadItem(
    private val coupon: CouponModels.Coupon,
    private val screen: CouponScreen
) {
    @Composable
    fun Content() {
        // Top padding separates consecutive coupon rows by 12dp.
        Box(modifier = Modifier.padding(top = 12.dp)) {
            // Only NORMAL coupons are clickable. The click forwards the id the button reports as a
            // single-download intent.
            CouponActionButton(
                coupon = coupon,
                isEnabled = coupon.status == CouponModels.Coupon.CouponStatus.NORMAL,
                onClick = { screen.sendCouponDownloadClickEvent(it) }
            )
        }

    }
}
