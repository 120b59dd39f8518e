/*
 * Routes link navigation inside the login WebView. Dial links open the dialer, and intent links
 * launch the target app or fall back to its store page. URLs matching fixed host or path patterns
 * are handed to the constructor callbacks. Every other URL is loaded into the same WebView.
 */
package kr.co.quavorix.brandi_app.app.page.login_act.web

import android.content.Intent
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.FragmentActivity
import logging.AppLogger
import org.koin.core.component.KoinComponent

class LoginWebViewClient(
    val activity: FragmentActivity,
    private val goToPassListener: (String) -> Unit,
    private val googleDocsListener: (String) -> Unit,
    private val outLinkListener: (String) -> Unit,
) : WebViewClient(), KoinComponent {
    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        val url = request?.url.toString()
        AppLogger.e(" LoginWebView Url : $url")
        // tel: links open the dialer with the number filled in, and returning true keeps the
        // WebView from loading the scheme itself.
        if (url.startsWith("tel:")) {
            val intent = Intent(Intent.ACTION_DIAL, Uri.parse((url)))
            activity.startActivity(intent)
            return true
        } else if (url.startsWith("intent://")) {
            var intent: Intent? = null
            try {
                intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
                if (intent != null) {
                    // The parsed intent is limited to browsable handlers, and the component and
                    // selector taken from the URI are cleared. The system therefore resolves the
                    // target only by action, data and category.
                    intent.addCategory(Intent.CATEGORY_BROWSABLE)
                    intent.component = null
                    intent.selector = null
                    activity.startActivity(intent)
                    return true
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
            // This is reached only after a failure. If startActivity threw after parsing, the
            // intent's package opens as a market details link. If parseUri threw, intent is still
            // null and the URL is simply consumed.
            if (intent != null) {
                val packageName = intent.getPackage()
                if (!arrayOf(packageName).contains(null)) {
                    if (packageName != null) {
                        if (packageName.isNotEmpty()) {
                            val packageIntent = Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse("market://details?id=$packageName")
                            )
                            activity.startActivity(packageIntent)
                        }
                    }
                }
            }
            return true
        } else if (url.startsWith("https://nice.checkplus.co.kr/")) {
            goToPassListener(url)
            return true
        } else if (url.contains("/policy/")) {
            // 구글 문서 웹뷰
            googleDocsListener(url)
            return true
        } else if(url.contains("sepay.org/")) {
            // 외부 링크바로 이동
            outLinkListener(url)
            return true
        } else {
            view?.loadUrl(url)
            return false
        }
    }
}
