/*
 * Sends back-key presses to the WebView's history, consuming the key only when a page can go back.
 */
package fastpay

import android.view.KeyEvent
import android.view.View
import android.webkit.WebView

class WebBackKeyListener : View.OnKeyListener {
    override fun onKey(view: View?, keyCode: Int, event: KeyEvent): Boolean {
        // 웹뷰의 백키 처리
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (event.action == KeyEvent.ACTION_UP) {
                // The cast assumes the listener is attached to a WebView.
                val webView = view as WebView
                if (webView.canGoBack()) {
                    webView.goBack()
                    return true
                }
            }
        }
        return false
    }
}
