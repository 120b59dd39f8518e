/*
 * Handles window.open requests from a WebView by creating a new full-size WebView inside the
 * shared container, stacked above the earlier ones. When the page closes that window, the child is
 * removed from the container and destroyed.
 */
package app.dialog

import android.os.Message
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.FrameLayout

internal class PopupWebChromeClient(
    private val container: FrameLayout,
) : WebChromeClient() {

    override fun onCloseWindow(window: WebView) {
        super.onCloseWindow(window)
        container.removeView(window)
        // The view is removed first so the container no longer holds a destroyed WebView.
        window.destroy()
    }

    override fun onCreateWindow(
        view: WebView,
        isDialog: Boolean,
        isUserGesture: Boolean,
        resultMsg: Message,
    ): Boolean {
        val newWebview = WebView(view.context)
        val webSettings = newWebview.settings
        with(webSettings) {
            javaScriptEnabled = true
            domStorageEnabled = true
            javaScriptCanOpenWindowsAutomatically = true
            layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
            useWideViewPort = true
            loadWithOverviewMode = true
        }
        val layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
        container.addView(newWebview, layoutParams)

        (resultMsg.obj as WebView.WebViewTransport).webView = newWebview
        resultMsg.sendToTarget()

        return true
    }
}
