package app.category3

import androidx.compose.runtime.Composable
import app.compose.mypage.CouponListItem
import brandi.response.CouponModels

/**
 * One coupon of the product coupon sheet with its download button; a coupon that can't be
 * downloaded shows dimmed, as the store's coupon list shows it. Written from its caller.
 */
@Composable
fun CouponItemContent(coupon: CouponModels.Coupon, isDownloadable: Boolean, onDownload: (String) -> Unit) {
    CouponListItem(
        coupon = coupon,
        isSelectMode = false,
        isExpired = !isDownloadable,
        onClick = { _, _ -> },
        onClickDetail = { _, _ -> },
        onClickDownload = { onDownload(coupon.id) },
        isMyCoupon = false,
    )
}
