/*
 * Handles the result of a Kakao share. On success it starts the intent the result carries. On
 * error it logs, then either opens the web sharer or shows the message in a snackbar.
 */
package app.ui

import android.content.Context
import android.net.Uri
import com.kakao.sdk.common.util.KakaoCustomTabsClient
import com.kakao.sdk.share.WebSharerClient
import com.kakao.sdk.share.model.SharingResult
import logging.AppLogger
import app.util.showContextSnackbar

class SharingCallback(private val context: Context) : (SharingResult?, Throwable?) -> Unit {

    public override fun invoke(result: SharingResult?, error: Throwable?) {
        if (error != null) {
            AppLogger.e(error.toString())
            // An error without a message is only logged, and only the exact message "Kakaotalk not
            // installed" triggers the fallback.
            error.message?.let { message ->
                if (message == "Kakaotalk not installed") {
                    // Falls back to the web sharer when KakaoTalk is missing
                    val uri: Uri = WebSharerClient.instance.makeScrapUrl("http://rf.shop.example/referer/store")
                    KakaoCustomTabsClient.openWithDefault(context, uri)
                } else {
                    context.showContextSnackbar(message)
                }
            }
        } else if (result != null) {
            AppLogger.debug(result.toString())
            context.startActivity(result.intent)
        }
    }
}
