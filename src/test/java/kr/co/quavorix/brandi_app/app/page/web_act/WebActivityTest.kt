package kr.co.quavorix.brandi_app.app.page.web_act

import android.webkit.WebView
import androidx.core.os.bundleOf
import com.brandicorp.brandi3.R
import kr.co.quavorix.brandi_app.app.page.event_frag.EventPageFragment
import kr.co.quavorix.brandi_app.app.view.EventWebView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.junit.Rule
import standin.StandInRule
import standin.await
import standin.startMainActivity

/**
 * J24: a web event opens in WebActivity on the stand-in's page: the event page's content links it through the
 * app's bridge (EventWebView), the banner link handler starts WebActivity, whose graph shows WebFragment loading it.
 */
@RunWith(RobolectricTestRunner::class)
class WebActivityTest {
    @get:Rule
    val standIn = StandInRule()
    private val api get() = standIn.api

    @Test
    fun aWebEventOpensInWebActivity() {
        val (main, nav) = startMainActivity()
        nav.navigate(R.id.action_global_eventPageFragment, bundleOf("EVENT_ID" to "2"))
        val content = await {
            main.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
                .filterIsInstance<EventPageFragment>().lastOrNull()?.view?.findViewById<EventWebView>(R.id.webView)
                ?.takeIf { shadowOf(it).lastLoadDataWithBaseURL != null }
        }
        // The link the page's content holds, tapped: its script calls the bridge.
        val (type, url) = Regex("eventJavaScriptHandler\\('(\\w+)', '([^']+)'\\)").find(shadowOf(content).lastLoadDataWithBaseURL.data)!!.destructured
        assertEquals(api.baseUrl + "pages/events/2", url)
        content.eventJavaScriptHandler(type, url)

        val intent = await { shadowOf(main).nextStartedActivity?.takeIf { it.component?.className == WebActivity::class.java.name } }
        val web = Robolectric.buildActivity(WebActivity::class.java, intent).setup().get()
        val page = web.supportFragmentManager.findFragmentById(R.id.container)!!.childFragmentManager.primaryNavigationFragment as WebFragment
        assertEquals(url, shadowOf(page.requireView().findViewById<WebView>(R.id.webView)).lastLoadedUrl)
    }
}
