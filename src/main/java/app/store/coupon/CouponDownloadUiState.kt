/*
 * UI states for coupon downloads: an empty state, a download of one coupon by `couponId`, and a
 * download of all coupons that carries the list as a JsonObject.
 */
package app.store.coupon

import com.google.gson.JsonObject
import app.base.ui.Tagged

sealed class CouponDownloadUiState: Tagged {

    object EmptyCouponState: CouponDownloadUiState()

    sealed class CouponDownloadState: CouponDownloadUiState() {

        data class CouponDownload(
            val couponId: String,
        ): CouponDownloadState()

        data class AllCouponDownload(
            val jsonCouponList: JsonObject,
        ): CouponDownloadState()
    }
}
