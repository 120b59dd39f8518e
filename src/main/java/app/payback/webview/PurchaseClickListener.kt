/*
 * Handles a click by `kind`. Kind 0 asks, through a two-button confirm dialog, whether to leave
 * the shop and hands ProductWebCallback the fragment as the dialog action. Any other kind calls
 * `a()` on a DownloadBanner, the same as BannerClickListener.
 */
package app.payback.webview

import android.view.View
import com.navercorp.nid.oauth.view.DownloadBanner
import app.consent2.DialogBuilder.ConfirmDialogParams
import kr.co.quavorix.brandi_app.app.page.payback.products_web.ProductWebFragment
import app.navigation.DialogEvent.GoToTwoButtonDialogEvent

class PurchaseClickListener(
    val kind: Int,
    val target: Any,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                val fragment = target as ProductWebFragment
                // The action is ProductWebCallback kind 0. It calls `l()` only when the Bundle
                // passed to it holds `isResult` set to true.
                GoToTwoButtonDialogEvent(
                    buildParams = ConfirmDialogParams(
                        mainMsg = "이 쇼핑몰에서 나가시겠어요?",
                        yesButtonStr = "확인",
                        noButtonStr = "취소",
                    ),
                    action = ProductWebCallback(0, fragment),
                ).dispatch()
                return
            }

            else -> {
                // Throws ClassCastException if a non-zero kind was built with a target that is not
                // a DownloadBanner.
                val banner = target as DownloadBanner
                DownloadBanner.c
                banner.a()
                return
            }
        }
    }
}
