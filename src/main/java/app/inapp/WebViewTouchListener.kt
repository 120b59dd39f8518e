/*
 * Reports a touch as consumed only when its raw screen point lies inside the web view's visible
 * global rectangle. Touches outside that rectangle are left unconsumed.
 */
package app.inapp

import android.graphics.Rect
import android.view.MotionEvent
import android.view.View
import android.webkit.WebView

internal class WebViewTouchListener(private val webView: WebView) : View.OnTouchListener {
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        val webViewRect = Rect()
        webView.getGlobalVisibleRect(webViewRect)
        val x = event.rawX.toInt()
        val y = event.rawY.toInt()
        val insideWebView = webViewRect.contains(x, y)

        return insideWebView
    }
}
