package standin

import android.webkit.WebView
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import org.robolectric.Shadows.shadowOf

/**
 * Does the web view's part on the payment page it was sent to (Robolectric's web view loads
 * nothing): asks the stand-in for that page's path, as the app's base-URL setting points the API,
 * and hands the page's redirect to the web view's client, as a browser would.
 */
fun StandIn.answerPayment(webView: WebView) {
    val page = shadowOf(webView).lastLoadedUrl.toHttpUrl()
    val url = baseUrl.toHttpUrl().newBuilder().encodedPath(page.encodedPath).encodedQuery(page.encodedQuery).build()
    val location = OkHttpClient.Builder().followRedirects(false).build()
        .newCall(Request.Builder().url(url).build()).execute().use { it.header("Location") }!!
    shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, location)
}
