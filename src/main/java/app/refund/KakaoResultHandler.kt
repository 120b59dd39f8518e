/*
 * Acts as a callback taking a result Bundle: a true "isResult" opens an app-store listing through
 * an ACTION_VIEW intent, and anything else does nothing.
 */
package app.refund

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle

class KakaoResultHandler(private val context: Context) : (Bundle) -> Unit {
    override fun invoke(bundle: Bundle) {
        // A missing flag counts as false, so nothing is launched.
        val isResult = bundle.getBoolean("isResult", false)
        if (isResult) {
            val intent = Intent(Intent.ACTION_VIEW).apply {
                // The market scheme is resolved by an installed store app, which shows that
                // package's page.
                data = Uri.parse("market://details?id=com.kakao.talk")
            }
            context.startActivity(intent)
        }
    }
}
