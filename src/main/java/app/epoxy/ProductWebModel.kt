/*
 * Epoxy model that renders an HTML string in an ObservableWebView and sizes the view from the
 * page's own height. bind loads the HTML and applies any height already cached. When the page
 * finishes or makes progress, the clients call a JavaScript bridge that reports the document's
 * scrollHeight back to the holder. The holder scales that value, stores it in the shared ItemCache
 * and resets the WebView height on the main thread, never below minHeight. Without a cache, no
 * sizing happens.
 */
package app.epoxy

import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewParent
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.brandicorp.brandi3.R
import app.databinding.ObservableWebBinding
import app.base.ui.BindingEpoxyModel
import app.base.ui.ViewBindingHolder
import app.dialog.postDelayedAction
import kr.co.quavorix.brandi_app.app.view.ObservableWebView
import logging.AppLogger
import app.ui.ScreenMetrics.getScreenWidth

abstract class ProductWebModel : BindingEpoxyModel<ViewBindingHolder<*>>() {

    /**
     * Loaded with a null base URL; nothing is loaded while it is null.
     */
    @JvmField
    var html: String? = null
    /**
     * Shared with the holder, so a height measured once is reused when this model binds again.
     */
    @JvmField
    var cache: ItemCache? = null

    override fun createNewHolder(parent: ViewParent): ViewBindingHolder<*> {
        return WebHolder()
    }

    override fun bind(holder: ViewBindingHolder<*>) {
        val customHolder = holder as WebHolder
        customHolder.itemCache = cache

        // Sizing runs before the load, so a height already in the cache applies at once.
        customHolder.updateLayoutHeight()
        html?.let {
            customHolder.binding.webView.loadDataWithBaseURL(null, it, "text/html", "utf-8", null)
        }
    }

    override fun unbind(holder: ViewBindingHolder<*>) {
        (holder as WebHolder)

    }

    /**
     * Checks four required children in order and throws a NullPointerException naming the first
     * one missing; the binding keeps only the root, the ConstraintLayout and the WebView.
     */
    class WebHolder : ViewBindingHolder<ObservableWebBinding>(object : (View) -> ObservableWebBinding {
        override fun invoke(view: View): ObservableWebBinding {
            var id = R.id.clBtnFullSize
            val contentLayout = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.clBtnFullSize)
            if (contentLayout != null) {
                id = R.id.tvMoreInfo
                if (ViewBindings.findChildViewById<TextView>(view, R.id.tvMoreInfo) != null) {
                    id = R.id.view_gradient
                    if (ViewBindings.findChildViewById<ImageView>(view, R.id.view_gradient) != null) {
                        id = R.id.webView
                        val webView = ViewBindings.findChildViewById<ObservableWebView>(view, R.id.webView)
                        if (webView != null) {
                            return ObservableWebBinding(
                                view as RelativeLayout,
                                contentLayout,
                                webView
                            )
                        }
                    }
                }
            }
            val resourceName = view.resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: ".plus(resourceName))
        }

    }) {
        // Floor for the WebView height; a screen width of 1080 gives 3240.
        val minHeight: Int = getScreenWidth() * 3

        // Removes the tap highlight from the loaded page
        val highlightScript = """
            javascript:(function() {
                var parent = document.getElementsByTagName('head').item(0);
                var style = document.createElement('style');
                style.type = 'text/css';
                
                style.innerHTML = 'body { -webkit-tap-highlight-color: transparent; };';
                
                parent.appendChild(style)
            })()
        """

        var itemCache: ItemCache? = null

        // The clients and the "ItemHolder" interface set here serve the height calls, and that
        // interface name must match the one used in the javascript: URLs.
        override fun initView() {
            binding.webView.apply {
                isVerticalScrollBarEnabled = true
                isHorizontalScrollBarEnabled = true
                settings.javaScriptEnabled = true
                settings.domStorageEnabled = true
                settings.builtInZoomControls = true
                settings.displayZoomControls = false
                settings.setSupportZoom(true)
                settings.cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK

                webViewClient = WebViewClientImpl(binding, this@WebHolder)
                webChromeClient = WebChromeClientImpl(binding)
            }
            // Hands DeferredAction, with 0 and this holder, to postDelayedAction on contentLayout
            // with a 1000 ms value.
            binding.contentLayout.postDelayedAction(1000L, DeferredAction(0, this))
            binding.webView.addJavascriptInterface(this, "ItemHolder")
        }

        // Called from page JavaScript, which on Android runs off the main thread; for that reason
        // the layout change is posted to the main looper.
        @JavascriptInterface
        fun webContentHeight(height: Float) {
            // Scales the page height by the current zoom: 1200 at scale 2.0 stores 2400.
            val fullHeight = (height * binding.webView.currentScale).toInt()

            AppLogger.d("ItemHolder >> resizeWebView : $fullHeight")
            itemCache?.webViewContentHeight = fullHeight

            Handler(Looper.getMainLooper()).post {
                updateLayoutHeight()
            }
        }

        fun updateLayoutHeight() {
            val cache = itemCache ?: return

            binding.contentLayout.visibility = if (cache.isVisibleFullSizeButton) View.VISIBLE else View.GONE

            // With the full-size button shown, the height stays at minHeight. Otherwise, content
            // of 2400 with a minHeight of 3240 gives 3240, and 5000 gives 5000.
            val height = if (cache.isVisibleFullSizeButton) minHeight else cache.webViewContentHeight.coerceAtLeast(minHeight)

            val params = binding.webView.layoutParams
            params.height = height
            binding.webView.layoutParams = params
        }
    }

    class WebViewClientImpl(
        private val binding: ObservableWebBinding, val holder:WebHolder
    ) : WebViewClient() {

        override fun onPageFinished(view: WebView, url: String) {
            AppLogger.d("ItemHolder >> webViewClient onPageFinished $url")
            // Asks the page for its scrollHeight through the ItemHolder bridge, then injects the
            // tap-highlight style.
            binding.webView.loadUrl("javascript:ItemHolder.webContentHeight(document.documentElement.scrollHeight)")
            view.evaluateJavascript(holder.highlightScript, null)

            super.onPageFinished(view, url)
        }

        /**
         * Returning true stops the WebView from following any navigation the page starts.
         */
        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            return true
        }

        override fun onScaleChanged(view: WebView, oldScale: Float, newScale: Float) {
            super.onScaleChanged(view, oldScale, newScale)
            // Keeps the zoom that webContentHeight multiplies by.
            binding.webView.currentScale = newScale
        }

    }

    class WebChromeClientImpl(
        private val binding: ObservableWebBinding,
    ) : WebChromeClient() {

        override fun onProgressChanged(view: WebView?, newProgress: Int) {
            AppLogger.d("ItemHolder >> webViewClient onProgressChanged $newProgress")
            // Requests the height again at each progress step, so the view grows as the content
            // loads.
            binding.webView.loadUrl("javascript:ItemHolder.webContentHeight(document.documentElement.scrollHeight)")

            super.onProgressChanged(view, newProgress)
        }
    }

    /**
     * Per-item sizing state shared by model and holder; isVisibleFullSizeButton fixes the view at
     * minHeight and shows contentLayout.
     */
    data class ItemCache(
        var webViewContentHeight: Int = 0,
        var isVisibleFullSizeButton: Boolean = false
    )
}
