/*
 * A single callable whose action is chosen by kind. A kind of 0 hands a list of PointList to a
 * PointListFragment's controller. Any other kind configures a WebView and attaches the
 * UnregisterScreen's NativeBridge under NATIVE_BRIDGE.
 */
package point.viewmodel

import android.webkit.WebView

import kr.co.quavorix.brandi_app.app.page.point_frag.point.PointListFragment
import response.PointList
import app.sns.callbacks.UnregisterScreen

class PointListCallback(
    val kind: Int,
    val target: Any,
) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) =
        when (kind) {
            0 -> {
                // Casts are not checked against kind, so a mismatched target or value throws
                // ClassCastException.
                val fragment = target as PointListFragment
                @Suppress("UNCHECKED_CAST")
                val items = value as List<PointList>
                fragment.controller.setData(items)
            }

            else -> {
                val fragment = target as UnregisterScreen
                val webView = value as WebView
                webView.settings.apply {
                    javaScriptEnabled = true
                    domStorageEnabled = true
                    loadWithOverviewMode = true
                    useWideViewPort = true
                    setSupportMultipleWindows(false)
                    javaScriptCanOpenWindowsAutomatically = false
                }
                // The settings above enable JavaScript, which pages need before they can call this
                // interface.
                webView.addJavascriptInterface(fragment.NativeBridge(), "NATIVE_BRIDGE")
            }
        }
}
