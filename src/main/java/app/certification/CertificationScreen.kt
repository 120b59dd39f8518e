package app.certification

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Column
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import analytics.payback.PaybackComponent
import app.base.ui.BaseComposeScreen
import app.base.ui.BaseMviViewModel
import app.base.ui.NavigationEffect2
import app.compose.lambda.BackButton
import app.compose.lambda.ThreeSlotBar
import app.errors.ErrorMessages
import logging.AppLogger
import app.navigation.UiEvent
import com.google.accompanist.web.AccompanistWebChromeClient
import com.google.accompanist.web.AccompanistWebViewClient
import com.google.accompanist.web.WebViewNavigator
import com.google.accompanist.web.rememberWebViewNavigator
import com.google.accompanist.web.rememberWebViewState
import com.google.accompanist.web.WebView as AccompanistWebView
import kr.co.quavorix.brandi_app.app.page.MainViewModel
import kr.co.quavorix.brandi_app.app.page.certification_act.CertificationFragment

/**
 * The listener is the only channel back to the hosting fragment; tracker and activityViewModel are
 * taken as parameters but not kept as properties.
 */
internal class CertificationScreen(
    private val viewModel: CertificationViewModel,
    tracker: PaybackComponent,
    @JvmField
    val listener: CertificationFragment.Callback,
    activityViewModel: MainViewModel,
) : BaseComposeScreen() {

    /**
     * Returns the certification view model, which also receives the store-link navigation effects
     * sent from handleUrl.
     */
    override fun getNavigator(): BaseMviViewModel {
        return viewModel
    }

    @Composable
    fun CertificationWebView(webViewNavigator: WebViewNavigator) {
        // The start address is the verification path appended to the base address, and JavaScript
        // is enabled in onCreated. The client gets sendShowToast as its toast callback, so fail
        // redirects can surface as toast events.
        AccompanistWebView(
            state = rememberWebViewState("https://member.shop.example/v2/".plus("users/verification")),
            navigator = webViewNavigator,
            onCreated = { it.settings.javaScriptEnabled = true },
            client = CertificationWebViewClient(::sendShowToast),
            chromeClient = AccompanistWebChromeClient()
        )
    }

    /**
     * Posts a toast event with the message and an empty second argument; the fail branch of
     * handleUrl calls this only when the error code parses as an integer.
     */
    private fun sendShowToast(message: String) {
        UiEvent.ShowToastEvent(message, "", null).postEvent()
    }

    @Composable
    override fun composeContent() {
        // A navigator is remembered for the composition, and the back handler is always enabled,
        // so system back closes the screen instead of stepping back through the page history.
        CertificationWebView(rememberWebViewNavigator())
        BackHandler(
            enabled = true,
            onBack = {
                listener.close()
            }
        )
    }

    @Composable
    override fun EmptyContent() {
        Column {
            // The back button fills the first slot and the second slot is empty; the Surface with
            // 4dp elevation has no content.
            ThreeSlotBar(
                { BackButton(onClick = { listener.close() }) },
                {}
            )
            Surface(elevation = 4.dp) {}
        }
    }

    inner class CertificationWebViewClient(
        private val toastFunction: (String) -> Unit
    ) : AccompanistWebViewClient() {
        /**
         * Only logs each request and notes one specific verification address, compared ignoring
         * case; it never supplies its own response and always returns what the base client
         * returns.
         */
        override fun shouldInterceptRequest(v: WebView?, request: WebResourceRequest?): WebResourceResponse? {
            AppLogger.d("shouldInterceptRequest ${request?.url}")
            if (request?.url?.toString()?.equals("https://nice.checkplus.co.kr/CheckPlusSafeModel/checkplus.cb?m=auth_mobilePass01Proc", true) == true) {
                AppLogger.d("pass 개인정보 입력, 알뜰폰 제외")
            }
            return super.shouldInterceptRequest(v, request)
        }

        /**
         * A null request becomes the string "null" here, which matches no branch, so handleUrl
         * returns false and the WebView loads normally.
         */
        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            return handleUrl(request?.url.toString())
        }

        /**
         * Older variant of the same hook; both overloads go through handleUrl, so both call paths
         * behave the same.
         */
        @Suppress("DEPRECATION")
        override fun shouldOverrideUrlLoading(webView: WebView, url: String): Boolean {
            return handleUrl(url)
        }

        /**
         * Returns true when the app has handled the URL and the WebView must not load it, and
         * false to let the WebView proceed; branches are checked in order and the first match
         * wins.
         */
        fun handleUrl(url: String): Boolean {
            AppLogger.d("shouldOverrideUrlLoading $url")
            when {
                url.contains("/users/verification/success/") -> {
                    // Everything after the last slash becomes the id, e.g.
                    // ".../users/verification/success/abc123" gives "abc123"; a trailing slash
                    // yields an empty id, and a query string stays part of it.
                    val verificationResultId = url.substring(url.lastIndexOf('/') + 1, url.length)
                    AppLogger.d("verificationResultId $verificationResultId")
                    val bundle = Bundle()
                    bundle.putBoolean("isResult", true)
                    bundle.putString("verificationResultId", verificationResultId)
                    // sendResult runs before close, and returning true keeps the WebView from
                    // loading the redirect page.
                    listener.sendResult(bundle)
                    listener.close()
                    return true
                }
                url.contains("/users/verification/fail/") -> {
                    // As with success, the last path segment is taken: "/fail/42" gives "42",
                    // which becomes a toast from ErrorMessages.describeError; a non-numeric
                    // segment shows no toast, but a false result is still sent.
                    val errorCode = url.substring(url.lastIndexOf('/') + 1, url.length)
                    AppLogger.d("error_code $errorCode")
                    errorCode.toIntOrNull()?.let { code ->
                        val errorMessage: String = ErrorMessages.describeError(code, null)
                        toastFunction.invoke(errorMessage)
                    }
                    val bundle = Bundle()
                    bundle.putBoolean("isResult", false)
                    listener.sendResult(bundle)
                    listener.close()
                    return true
                }
                url.startsWith("intent://") -> {
                    var intent: Intent? = null
                    try {
                        // The parsed intent is marked browsable and has its explicit component and
                        // selector cleared, so the system resolves it from its remaining fields
                        // such as action, data and package.
                        intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
                        if (intent != null) {
                            intent.addCategory(Intent.CATEGORY_BROWSABLE)
                            intent.component = null
                            intent.selector = null
                            try {
                                // If listener.activity is null, nothing is started and the branch
                                // still returns true.
                                listener.activity?.startActivity(intent)
                            } catch (e: Exception) {
                                // The target app is not installed, so open its store page instead
                                val pkgName = intent.getPackage()
                                // The package named in the intent, when present and non-empty, is
                                // handed to listener.openMarket.
                                if (null !in arrayOf(pkgName) && pkgName!!.isNotEmpty()) {
                                    listener.openMarket(pkgName)
                                }
                            }
                        }
                        return true
                    } catch (e: Exception) {
                        // Reached when parsing or preparing the intent throws; if parseUri itself
                        // failed, intent is still null, no package is found, and the branch falls
                        // through to return false.
                        val pkgName = intent?.getPackage()
                        if (null !in arrayOf(pkgName) && pkgName!!.isNotEmpty()) {
                            listener.openMarket(pkgName)
                            return true
                        }
                    }
                }
                url.startsWith("https://play.google.com/store/apps/details?id=") || url.startsWith("market://details?id=") -> {
                    val uri = Uri.parse(url)
                    val pkgName = uri.getQueryParameter("id")
                    if (!pkgName.isNullOrEmpty()) {
                        viewModel.sendCommonEvent(
                            NavigationEffect2.ActivityEffect.StartActivity(
                                Intent("android.intent.action.VIEW", Uri.parse("market://details?id=$pkgName"))
                            )
                        )
                    }
                    return true
                }
            }
            return false
        }
    }
}
