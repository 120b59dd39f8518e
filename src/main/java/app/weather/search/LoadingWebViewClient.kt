/*
 * Mirrors page loading into a Compose state: it becomes true when a page starts and false when it
 * finishes, so anything reading it recomposes on each change.
 */
package app.weather.search

import android.graphics.Bitmap
import android.webkit.WebView
import androidx.compose.runtime.MutableState
import com.google.accompanist.web.AccompanistWebViewClient

internal class LoadingWebViewClient(private val isLoading: MutableState<Boolean>) : AccompanistWebViewClient() {

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        // The base client runs first, so its own handling finishes before the flag changes.
        super.onPageStarted(view, url, favicon)

        isLoading.value = true
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)

        isLoading.value = false
    }
}
