/*
 * Effect commands from the coupon view model: download one coupon by id, download many with a JSON
 * body, or stay idle.
 */
package app.coupon

import app.base.ui.Tagged
import com.google.gson.JsonObject

/**
 * 쿠폰 커맨드 정의
 */
sealed class CouponCommand : Tagged {
    sealed class CouponDownloadCommand : CouponCommand() {
        data class CouponDownload(val couponId: String) : CouponDownloadCommand()
        data class AllCouponDownload(val jsonCouponList: JsonObject) : CouponDownloadCommand()
    }

    object CouponIdle: CouponCommand()
}
