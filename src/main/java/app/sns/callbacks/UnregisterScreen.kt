/*
 * Compose screen that shows the account-withdrawal web page in a WebView and reacts to events the
 * page sends through a JavaScript bridge. UnregisterContent loads the member authorization URL
 * with the session access token, stores the WebView in webView and registers UnregisterBridge.
 * UnregisterWebViewClient sends tel: and kakaoplus: links to other apps. Bridge calls are moved to
 * the main thread and dropped unless the current URL passes isMemberPage. They are then parsed
 * into UnRegisterData and dispatched by type to the fragment callbacks or the view model. Back
 * presses walk web history before leaving the screen.
 */
package app.sns.callbacks

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import com.google.accompanist.web.AccompanistWebViewClient
import com.google.accompanist.web.WebViewNavigator
import com.google.accompanist.web.rememberWebViewNavigator
import com.google.accompanist.web.rememberWebViewState
import com.google.accompanist.web.WebView as AccompanistWebView
import com.google.gson.Gson
import app.base.ui.BaseComposeScreen
import app.base.ui.BaseMviViewModel
import analytics.payback.PaybackComponent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kr.co.quavorix.brandi_app.app.page.PageEvent
import kr.co.quavorix.brandi_app.app.page.config_frag.UnregisterFragment
import kr.co.quavorix.brandi_app.app.page.web_act.WebActivity
import app.main.tracking.GnbMenu
import java.util.Locale

class UnregisterScreen(
    @JvmField val viewModel: UnregisterViewModel,
    private val tracker: PaybackComponent,
    @JvmField val listener: UnregisterFragment.FragmentCallbacks
) : BaseComposeScreen() {

    override fun getNavigator(): BaseMviViewModel = viewModel

    /**
     * Set in onCreated and read by the bridge for the current URL; while null, isMemberPage
     * rejects every bridge call.
     */
    private var webView: WebView? = null

    /**
     * Only an https URL whose host equals member.shop.example passes, so http or any subdomain
     * fails; a null URL returns false.
     */
    private fun isMemberPage(url: String?): Boolean {
        val uri = url?.let { Uri.parse(it) } ?: return false
        return uri.scheme == "https" && uri.host == "member.shop.example"
    }

    class UnregisterWebViewClient(private val activity: Activity?) : AccompanistWebViewClient() {

        override fun shouldOverrideUrlLoading(
            view: WebView?,
            request: WebResourceRequest?
        ): Boolean {
            // With a null request this yields the text "null", which matches no prefix and falls
            // through to the default handling.
            val url = request?.url.toString()
            if (url.startsWith("tel:")) {
                val intent = Intent(Intent.ACTION_DIAL, Uri.parse(url))
                // ACTION_DIAL opens the dialer with the number filled in and does not place the
                // call.
                view?.context?.startActivity(intent, null)
            } else if (url.startsWith("kakaoplus:")) {
                activity?.let {
                    val intent = Intent(Intent.ACTION_SENDTO, Uri.parse(url))
                    // Nothing opens when the context is not an Activity or kakaoChannelIntent
                    // returns null; the URL still counts as handled.
                    WebActivity.kakaoChannelIntent(it)?.let { intent ->
                        it.startActivity(intent)
                    }
                }
            } else {
                return super.shouldOverrideUrlLoading(view, request)
            }
            // Returning true stops the WebView from loading tel: and kakaoplus: URLs itself.
            return true
        }
    }

    /**
     * Inner so its calls can read webView, viewModel and listener of the enclosing screen.
     */
    inner class UnregisterBridge {

        @JavascriptInterface
        fun eventJavaScriptHandler(type: String, value: String) {
            // JavascriptInterface methods run on a WebView background thread, while WebView.url
            // and the UI callbacks below must run on the main thread.
            CoroutineScope(Dispatchers.Main).launch {
                // Calls made after the page has left the member host are ignored.
                if (!isMemberPage(webView?.url)) return@launch
                val unregisterData = Gson().fromJson(value, UnRegisterData::class.java)

                // Upper-casing with Locale.ROOT makes matching case-insensitive and
                // locale-independent, so "click_event" matches CLICK_EVENT even under a Turkish
                // locale.
                when (type.uppercase(Locale.ROOT)) {
                    "CLICK_EVENT" -> {
                        // Unknown or null button names fall through with no action.
                        when (unregisterData.buttonName?.uppercase(Locale.ROOT)) {
                            "BACK_BUTTON",
                            "X_BUTTON" -> listener.navigateBack()
                            "CLOSE_BUTTON" -> listener.clearSession()
                            "CONFIRM_BUTTON" -> {
                                listener.fragment.activityViewModel.sendEvent(
                                    PageEvent.SelectTabEvent(
                                        GnbMenu.MY_PAGE
                                    )
                                )
                            }
                        }
                    }
                    "WITHDRAWAL_EVENT" -> {
                        // Only records the request on the view model; nothing else happens here.
                        viewModel.withdrawalRequested = true
                    }
                    "TRACKING_EVENT" -> {
                        when (unregisterData.tracker?.uppercase(Locale.ROOT)) {
                            "BRAZE" -> {
                                if (!arrayOf(unregisterData.eventProperty, unregisterData.eventValue).contains(null)) {
                                }
                            }
                            "AMPLITUDE" -> {
                                if (!arrayOf(unregisterData.eventProperty, unregisterData.eventValue).contains(null)) {
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    @Composable
    override fun composeContent() {
        // Shared with the WebView so BackHandler can check and walk its history.
        val navigator = rememberWebViewNavigator()
        UnregisterContent(navigator)
        // Always enabled, so every system back press reaches this handler while the screen is
        // composed.
        BackHandler(true) {
            // Example: after the page has moved on from the first URL, back returns to the earlier
            // page; only on the first page does it leave the screen.
            if (navigator.canGoBack) {
                navigator.navigateBack()
            } else {
                listener.navigateBack()
            }
        }
    }

    @Composable
    fun UnregisterContent(webViewNavigator: WebViewNavigator) {
        // A null token is sent as an empty accessToken parameter.
        val accessToken = viewModel.session.accessToken
        val state = rememberWebViewState("https://member.shop.example/authorization?accessToken=${accessToken ?: ""}&service=shop&deviceType=aos")
        // onCreated stores the WebView for the bridge and enables JavaScript, which the page needs
        // to call the bridge. It also sets a hardware layer and exposes UnregisterBridge to
        // scripts under that name. The client receives the hosting Activity, or null when the
        // Compose context is not one.
        AccompanistWebView(
            state = state,
            navigator = webViewNavigator,
            onCreated = {
                webView = it
                it.settings.javaScriptEnabled = true
                it.setLayerType(View.LAYER_TYPE_HARDWARE, null)
                it.addJavascriptInterface(
                    UnregisterBridge(),
                    "UnregisterBridge"
                )
            },
            client = UnregisterWebViewClient(LocalContext.current as? Activity)
        )
    }
}
