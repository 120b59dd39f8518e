/*
 * Handles the three buttons of a share bottom sheet for the current product. Confirm copies a
 * built share link to the clipboard, cancel opens a text share of the link, and close sends a
 * Kakao link built from product fields. Each handler dismisses the sheet first and ends by logging
 * an event with the product name and url.
 */
package kr.co.quavorix.brandi_app.app.page.product_epoxy_frag

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import app.dialog.BottomSheetFragment
import androidx.appcompat.app.AppCompatActivity
import java.util.HashMap
import kr.co.quavorix.brandi_app.RootApplication
import app.util.showFragmentSnackbar
import brandi.response.BookMarkRoute.OrderModelGroup
import app.ui.KakaoShareHelper
import app.ui.ShareLinkHelper

class ShareDialogListener(
    private val sheet: BottomSheetFragment,
    private val fragment: ProductFragment2,
    private val url: String
) : BottomSheetFragment.Callback {

    override fun onConfirm() {
        sheet.dialog?.dismiss()
        fragment.activity?.let { activity ->
            val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clip = ClipData.newPlainText("url", ShareLinkHelper.buildShareUrl("url", 2, url, ""))
            // setPrimaryClip can throw SecurityException when clipboard access is denied; the
            // catch shows a snackbar instead of letting it propagate.
            try {
                clipboard.setPrimaryClip(clip)
                fragment.showFragmentSnackbar( "링크가 복사되었습니다.")
            } catch (e: SecurityException) {
                fragment.showFragmentSnackbar("클립보드 사용 권한이 없습니다.")
            }
        }
        // When productData holds null, the name falls back to an empty string, and the event is
        // logged even if the fragment had no activity.
        val item = fragment.viewModel.productData.value as OrderModelGroup?
        val name = item?.productName ?: ""
        fragment.logEvent("URL", name, url = url)
    }

    override fun onCancel() {
        sheet.dialog?.dismiss()
        // This handler takes the activity from the sheet, not from the fragment.
        sheet.activity?.let { activity ->
            ShareLinkHelper.shareText(activity as AppCompatActivity, ShareLinkHelper.buildShareUrl("more", 2, url, ""))
        }
        val item = fragment.viewModel.productData.value as OrderModelGroup?
        val name = item?.productName ?: ""
        fragment.logEvent("더보기", name, url = url)
    }

    override fun onClose() {
        sheet.dialog?.dismiss()
        val item = fragment.viewModel.productData.value as OrderModelGroup?
        val rootApp = RootApplication.instance
        // With no product data nothing is sent to Kakao, though the event below is still logged.
        item?.let {
            val sale = it.salePercent
            val map = HashMap<String, String>()
            // Sale fields are added only for a nonzero discount; salePercent 0 leaves just price,
            // product_id, product_name and image_url.
            if (sale != 0) {
                map["sale_price"] = it.salePrice.toString()
                map["sale_percent"] = sale.toString()
            }
            map["price"] = it.price.toString()
            map["product_id"] = it.productId.toString()
            map["product_name"] = it.productName.toString()
            map["image_url"] = it.imageUrl.toString()

            KakaoShareHelper.sendKakaoLink(
                fragment,
                map,
                87903,
            )
        }
        val name = (fragment.viewModel.productData.value as OrderModelGroup?)?.productName ?: ""
        fragment.logEvent("카카오톡", name, url = url)
    }
}
