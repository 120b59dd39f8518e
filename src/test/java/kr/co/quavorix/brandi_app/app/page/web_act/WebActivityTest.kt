package kr.co.quavorix.brandi_app.app.page.web_act

import android.webkit.WebView
import com.brandicorp.brandi3.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.junit.Rule
import standin.StandInRule

/** J24: a page opened through WebActivity.createIntent is loaded by WebFragment's web view. */
@RunWith(RobolectricTestRunner::class)
class WebActivityTest {
    @get:Rule
    val standIn = StandInRule()
    private val api get() = standIn.api

    @Test
    fun aWebPageLoadsItsUrl() {
        val url = api.baseUrl + "events/e2"
        val intent = WebActivity.createIntent(RuntimeEnvironment.getApplication(), url, "이벤트")
        val activity = Robolectric.buildActivity(WebActivity::class.java, intent).setup().get()
        val webView = activity.findViewById<WebView>(R.id.webView)
        assertEquals(url, shadowOf(webView).lastLoadedUrl)
    }
}
