package app.store.coupon

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.compose.mypage.CouponListItem
import brandi.response.CouponModels

class CouponDownloadItem(
    private val coupon: CouponModels.Coupon,
    private val screen: CouponScreen
) {
    @Composable
    fun Content() {
        // Top padding separates consecutive coupon rows by 12dp.
        Box(modifier = Modifier.padding(top = 12.dp)) {
            // Only NORMAL coupons offer the download (any other status shows the card dimmed, as
            // expired). The download forwards the coupon's id as a single-download intent.
            CouponListItem(
                coupon = coupon,
                isSelectMode = false,
                isExpired = coupon.status != CouponModels.Coupon.CouponStatus.NORMAL,
                onClick = { _, _ -> },
                onClickDetail = { _, _ -> },
                onClickDownload = { screen.sendCouponDownloadClickEvent(coupon.id) },
                isMyCoupon = false
            )
        }

    }
}
