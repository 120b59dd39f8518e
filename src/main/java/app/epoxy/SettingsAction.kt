/*
 * One callback that picks its work by kind. Kind 0 updates a ProductOptionHolder's restock message
 * from today-delivery data. Any other kind turns on JavaScript, DOM storage, overview mode and the
 * wide viewport for a WebView and blocks new windows.
 */
package app.epoxy

import android.webkit.WebView
import brandi.response.TodayDeliveryData
import app.mapping.NoticeDetailScreen

class SettingsAction(
    val kind: Int,
    val target: Any?,
) : Function1<Any?, Unit> {
    override fun invoke(it: Any?) {
        when (kind) {
            0 -> {
                val binder = target as ProductOptionModel2.ProductOptionHolder
                // A null argument or no current fast delivery clears the message; an arrival text
                // "tomorrow" gives "tomorrow 예정".
                val fastDelivery = (it as TodayDeliveryData?)?.currentFastDelivery()

                if (fastDelivery != null) {
                    binder.updateRestockMessage("${fastDelivery.arrivalExpectedText} 예정")
                } else {
                    binder.updateRestockMessage("")
                }
            }
            else -> {
                // The target is only cast here; the settings go to the WebView passed as the
                // argument.
                val binder = target as NoticeDetailScreen
                with(binder) {
                    (it as WebView).settings.apply {
                        javaScriptEnabled = true
                        domStorageEnabled = true
                        loadWithOverviewMode = true
                        useWideViewPort = true
                        setSupportMultipleWindows(false)
                        javaScriptCanOpenWindowsAutomatically = false
                    }
                }
            }
        }
    }
}
