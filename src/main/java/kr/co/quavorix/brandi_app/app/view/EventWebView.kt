/*
 * A WebView for event HTML that reports its page height back through a JavaScript interface. On
 * each progress change and on page finish, it asks the page through a javascript: URL to call
 * onLoadWebViewHieght with the document scroll height. That callback converts the height to
 * pixels, keeps the largest value in epoxyCashHolder and requests layout. Page finish also injects
 * a style script that turns off the tap highlight. The page can also send type/value pairs through
 * eventJavaScriptHandler to postJavaScriptHandler.
 */
package kr.co.quavorix.brandi_app.app.view

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import app.cache.EpoxyCashHolder
import app.cache.ViewStateKey
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@SuppressLint("JavascriptInterface")
class EventWebView(context: Context, attrs: AttributeSet?) : WebView(context, attrs)  {

    var epoxyCashHolder: EpoxyCashHolder? = null
    /**
     * Stays -2 until the first height callback; after that it is in pixels.
     */
    var eventContentHeight: Int = -2

    /**
     * Called on the main thread with the type and value that the page passed to
     * eventJavaScriptHandler.
     */
    var postJavaScriptHandler: ((type: String, value: String) -> Unit)? = null

    /**
     * Remembers the last HTML string passed to loadData, so a repeated call with identical data
     * does not reload the page.
     */
    private var lastLoadedData: String? = null

    private var styleScript: String? = null

    companion object {
        const val DEFAULT_VALUE = 0
    }

    init {
        // setting 세팅
        this.apply {
            isVerticalScrollBarEnabled = true
            isHorizontalScrollBarEnabled = true
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            settings.builtInZoomControls = false // 줌 컨트롤
            settings.displayZoomControls = false // 줌 버튼 없앰
            settings.setSupportZoom(false) // 줌 지원
            settings.domStorageEnabled = true // 웹뷰 데이터 보유 및 캐시 설정
        }

        this.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                // This runs on every progress change, so the height can be reported many times
                // during one load.
                this@EventWebView.loadUrl("javascript:EventWebView.onLoadWebViewHieght(document.documentElement.scrollHeight)")
            }
        }

        this.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                // The style script can only attach to head once the document exists, so it runs
                // after the page finishes and before the final height request.
                styleScript?.let { view.evaluateJavascript(it, null) }
                this@EventWebView.loadUrl("javascript:EventWebView.onLoadWebViewHieght(document.documentElement.scrollHeight)")
            }
        }

        // The same object is exposed under two names; the page can only call methods marked
        // @JavascriptInterface, and the height script uses the EventWebView name.
        addJavascriptInterface(this, "EventWebView")
        addJavascriptInterface(this, "Holder")

        // html 태그[style설정] 추가
        val sb = StringBuilder()
        sb.append(" javascript: ")
        sb.append("(function() { ")
        sb.append("var parent = document.getElementsByTagName('head').item(0); ")
        sb.append("var style = document.createElement('style'); ")
        sb.append("style.type = 'text/css'; ")
        // 터치 이벤트 highlight 기능 끄기
        sb.append("style.innerHTML = 'body { -webkit-tap-highlight-color: transparent; };'; ")
        sb.append("parent.appendChild(style) ")
        sb.append("})()")
        styleScript = sb.toString()
    }

    override fun loadData(data: String, mimeType: String?, encoding: String?) {
        if (lastLoadedData != data) {
            lastLoadedData = data
            super.loadData(data, mimeType, encoding)
        }
    }

    @JavascriptInterface
    fun eventJavaScriptHandler(type: String, value: String) {
        // JavaScript interface calls arrive on a WebView background thread, so the handler is
        // dispatched to the main thread.
        CoroutineScope(Dispatchers.Main).launch {
            postJavaScriptHandler?.invoke(type, value)
        }
    }

    @JavascriptInterface
    fun onLoadWebViewHieght(height: Float) {
        // Converts CSS pixels to device pixels; for example, 1200 at density 2.75 gives 3300.
        eventContentHeight = (height * resources.displayMetrics.density).toInt()
        epoxyCashHolder?.run {
            val savedHeight = get<Int>(ViewStateKey.WEB_VIEW_CONTENT_HEIGHT)
            // The stored height only grows: if 3300 is saved and 3000 arrives, 3300 is kept.
            if (savedHeight == null || savedHeight < eventContentHeight) {
                this[ViewStateKey.WEB_VIEW_CONTENT_HEIGHT] = eventContentHeight
            }
        }
        // Layout must be requested on the main thread, and this callback runs off it.
        Handler(Looper.getMainLooper()).post {
            requestLayout()
        }
    }
}
