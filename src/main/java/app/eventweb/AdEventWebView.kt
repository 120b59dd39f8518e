/*
 * Hosts an event page in a WebView and links it to native code in both directions. The page
 * reports store likes, product likes and deep links by calling the AdHtmlEvent bridge; these are
 * parsed into Event values, the like states are recorded, and the events are passed to the
 * registered Listener. Native code pushes like changes back through sendEvent, which calls the
 * page's nativeEvent function only when the status differs from the recorded one. buildLogUrl
 * appends session and event details to currentUrl as a URL-encoded log parameter.
 */
package app.eventweb

import android.content.Context
import android.graphics.Bitmap
import android.net.http.SslError
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.SslErrorHandler
import android.webkit.WebView
import android.webkit.WebViewClient
import analytics.payback.PaybackComponent
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.findFragment
import androidx.lifecycle.lifecycleScope
import app.databinding.RefreshWebBinding
import com.google.gson.JsonObject
import kotlinx.coroutines.launch
import org.json.JSONObject
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import session.AuthSessionHolder
import java.net.URLEncoder

class AdEventWebView(context: Context, val eventId: String) : ConstraintLayout(context, null, 0), KoinComponent {

    sealed class Event {
        data class StoreLikeEvent(val id: String, val isLiked: Boolean) : Event()
        data class ProductLikeEvent(val id: String, val folderId: String?, val folderName: String?, val isLiked: Boolean) : Event()
        data class DeepLinkEvent(val code: String, val message: String?) : Event()
        data class ErrorEvent(val message: String) : Event()
    }

    interface Listener {
        fun onEvent(e: Event)
    }

    private val dataManager: AuthSessionHolder by inject()
    private val trackerService: PaybackComponent by inject()

    companion object {
        @JvmStatic
        fun buildLogUrl(view: AdEventWebView) = JsonObject().apply {
            addProperty("event_type", "기획전/이벤트 상세 - 상품 노출")
            addProperty("platform", "AOS")
            addProperty("is_guest", view.dataManager.getSession().isGuest())
            view.dataManager.getSession().userId?.let { addProperty("user_id", it) }
            addProperty("session_id", view.dataManager.getSession().sessionId)
            view.dataManager.getSession().persistUuid?.let { addProperty("persist_uuid", it) }
            view.dataManager.getSession().adid?.let { addProperty("androidADID", it) }
            view.dataManager.getSession().authorization?.let { addProperty("authorization", it) }
            addProperty("event_id", view.eventId)
        }
            .toString()
            .let { URLEncoder.encode(it, "UTF-8") }
            .let { "${view.currentUrl}?log=$it" }
    }

    /**
     * Each map holds the last status the page reported for an id. sendEvent compares against it to
     * skip redundant pushes.
     */
    private val likedProducts: HashMap<String, Boolean> = HashMap() // Product ID : status
    private val likedStores: HashMap<String, Boolean> = HashMap() // Store ID : status

    /**
     * The layout is inflated on first access; init touches it first, so the views exist before any
     * client or bridge is attached.
     */
    val binding: RefreshWebBinding by lazy { WebViewInflater(context, this).invoke() as RefreshWebBinding }
    private var clickEventListener: Listener? = null
    var currentUrl: String? = null
    val scrollListener = ScrollVisibilityListener(this)

    fun setClickEventListener(listener: Listener) {
        clickEventListener = listener
    }

    private inner class PageWebViewClient : WebViewClient() {

        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
            // onPageStarted shows the progress bar and onPageFinished hides it.
            binding.progressBar.visibility = View.GONE
        }

        override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            binding.progressBar.visibility = View.VISIBLE
        }

        override fun onReceivedError(view: WebView, errorCode: Int, description: String, failingUrl: String) {
            // Replaces the failing page with the bundled lost.html asset.
            binding.webView.loadUrl("file:///android_asset/lost.html")
        }

        override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
            super.onReceivedSslError(view, handler, error)
            // Cancelling aborts the load on any certificate error, so the page is not shown.
            handler.cancel()
        }

        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            // Returning true tells the WebView not to load the URL itself.
            return true
        }
    }

    private inner class JavascriptBridge {

        /**
         * The page calls this as AdHtmlEvent.adEvent(json) with a payload such as
         * {"event":"storeLike","params":{"id":"s1","status":true}}.
         */
        @JavascriptInterface
        fun adEvent(jsonString: String) {
            // The bridge is called off the main thread. The work is therefore moved onto the
            // hosting Fragment's view lifecycle scope, so likes are recorded and listeners run on
            // the main thread and stop with the view. findFragment requires this view to sit
            // inside a Fragment.
            findFragment<Fragment>().viewLifecycleOwner.lifecycleScope.launch l@{
                try {
                    val event = JSONObject(jsonString)
                    val name = event.getString("event")
                    val params = event.getJSONObject("params")
                    when(name) {
                        "storeLike" -> {
                            val storeId = params.getString("id")
                            val status = params.getBoolean("status")

                            likedStores[storeId] = status
                            clickEventListener?.onEvent(Event.StoreLikeEvent(
                                id = storeId,
                                isLiked = status
                            ))
                        }
                        "productLike" -> {
                            val productId = params.getString("id")
                            val status = params.getBoolean("status")
                            // isNull covers both a missing key and a JSON null, so either gives a
                            // null folder.
                            val folderId = if (!params.isNull("folderId")) params.getString("folderId") else null
                            val folderName = if (!params.isNull("folderName")) params.getString("folderName") else null

                            likedProducts[productId] = status
                            clickEventListener?.onEvent(Event.ProductLikeEvent(
                                id = productId,
                                isLiked = status,
                                folderId = folderId,
                                folderName = folderName
                            ))
                        }
                        "deepLink" -> {
                            val deepLink = params.getString("deepLink")
                            val text = if (params.has("text")) params.getString("text") else null

                            clickEventListener?.onEvent(Event.DeepLinkEvent(
                                code = deepLink,
                                message = text
                            ))
                        }
                        else -> {
                            // Unrecognized events are reported with the raw payload
                            clickEventListener?.onEvent(Event.ErrorEvent(jsonString))
                        }
                    }
                } catch (e: Exception) {
                    // Malformed JSON, a missing params object, or a missing or mistyped id or
                    // status all end here and are reported with the raw payload.
                    clickEventListener?.onEvent(Event.ErrorEvent(jsonString))
                }
            }
        }
    }

    init {
        binding.run {
            backButton.setOnClickListener {
                // The back button scrolls the page to the top; it does not navigate back.
                webView.scrollTo(0, 0)
            }
            refreshLayout.setOnRefreshListener(WebViewRefreshListener(this, this@AdEventWebView))
        }
        binding.webView.run {
            isVerticalScrollBarEnabled = false
            isHorizontalScrollBarEnabled = false
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            settings.apply {
                builtInZoomControls = false
                displayZoomControls = false
                setSupportZoom(false)
            }

            webViewClient = PageWebViewClient()
            // Only methods marked @JavascriptInterface on the bridge can be reached from the page
            // under this name.
            addJavascriptInterface(JavascriptBridge(), "AdHtmlEvent")
        }
    }

    fun sendEvent(event: Event) {
        val id: String
        val status: Boolean
        // For example, if likedStores holds s1=false, then StoreLikeEvent("s1", true) sets
        // hasChanged, records s1=true and pushes the change. An unknown id compares against null,
        // so it counts as changed and is pushed, but it is not recorded.
        var hasChanged: Boolean
        val type: String
        when(event) {
            is Event.StoreLikeEvent -> {
                id = event.id
                status = event.isLiked
                val current = likedStores[id]
                hasChanged = status != current
                if (current != null) likedStores[id] = status
                type = "storeLike"
            }
            is Event.ProductLikeEvent -> {
                id = event.id
                status = event.isLiked
                val current = likedProducts[id]
                hasChanged = status != current
                if (current != null) likedProducts[id] = status
                type = "productLike"
            }
            else -> {
                // Deep link and error events have no counterpart on the page and are ignored.
                return
            }
        }
        if (hasChanged) {
            // JSONObject.quote escapes the id into a valid JSON string literal, while status is
            // written as a bare true or false.
            binding.webView.evaluateJavascript(
                "nativeEvent(${
                    """{"event":"$type","params":{"status":$status,"id":${JSONObject.quote(id)}}}"""
                });",
                JavascriptResultCallback()
            )
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Back first walks the WebView's own history and falls back to the default handling when
        // the history is exhausted.
        return if (keyCode == KeyEvent.KEYCODE_BACK && binding.webView.canGoBack()) {
            binding.webView.goBack()
            true
        } else super.onKeyDown(keyCode, event)
    }
}
