package dialog

import android.app.AlertDialog
import android.content.Context

/**
 * The notice NoScreenRequestActivity shows after a coupon request from a link: all coupons were
 * issued, or (alreadyIssued, code 6005) the coupon had been issued before, which counts as received
 * too. The one button closes it; however it is closed, onClose runs once.
 */
object CouponNoticeDialog {

    fun create(context: Context, alreadyIssued: Boolean, onClose: () -> Unit): AlertDialog {
        val message = if (alreadyIssued) "할인 쿠폰을 받았어요." else "할인 쿠폰을 모두 받았어요."
        return AlertDialog.Builder(context)
            .setMessage(message)
            .setCancelable(false)
            .setPositiveButton("확인") { dialog, _ -> dialog.dismiss() }
            .create()
            .apply { setOnDismissListener { onClose() } }
    }
}
