/*
 * Handles pages that open new windows: each request builds a WebView with JavaScript, DOM storage
 * and multiple windows enabled, lays it full-size over the screen's WebView, and hands it back
 * through the transport message. When the page closes that window, it is removed from the screen's
 * WebView and destroyed.
 */
package app.weather.search

import android.os.Message
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.FrameLayout
import com.google.accompanist.web.AccompanistWebChromeClient
import kr.co.quavorix.brandi_app.app.page.attendance.weather.search.LocationSearchScreen

internal class PopupWebChromeClient(private val screen: LocationSearchScreen) : AccompanistWebChromeClient() {

    override fun onCreateWindow(
        view: WebView,
        isDialog: Boolean,
        isUserGesture: Boolean,
        resultMsg: Message
    ): Boolean {
        val webView = WebView(view.context)
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        webView.settings.javaScriptCanOpenWindowsAutomatically = true
        webView.settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
        webView.settings.useWideViewPort = true
        webView.settings.loadWithOverviewMode = true
        webView.settings.setSupportMultipleWindows(true)

        // If the screen's WebView is null, the popup is still handed back below but is never shown.
        screen.webView?.addView(webView, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))

        // The platform passes a WebViewTransport in resultMsg.obj; setting its webView and sending
        // the message is what lets the popup load into the new view.
        val transport = resultMsg.obj as WebView.WebViewTransport
        transport.webView = webView
        resultMsg.sendToTarget()

        // Returning true tells WebView that a window was created for this request.
        return true
    }

    override fun onCloseWindow(window: WebView) {
        super.onCloseWindow(window)

        screen.webView?.removeView(window)
        // The closed window is destroyed after removal, so it cannot be reused.
        window.destroy()
    }
}
