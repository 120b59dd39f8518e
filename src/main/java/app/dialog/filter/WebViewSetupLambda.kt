/*
 * Handles five callbacks by kind. It returns the captured ProductFilter, refreshes the review list
 * on review change events, returns the captured KeywordResult, configures a WebView for the
 * certification screen, or stores a Q&A total count. Each cast depends on the kind, so a captured
 * value or argument of the wrong type throws.
 */
package app.dialog.filter

import android.webkit.CookieManager
import android.webkit.WebSettings
import android.webkit.WebView
import app.certification.CertificationScreen
import app.filter.ProductFilter
import brandi.response.KeywordResult
import app.page.inquiry.QaFragment
import kr.co.quavorix.brandi_app.app.page.PageEvent.DeliveryEvent.ReviewChangeEvent
import kr.co.quavorix.brandi_app.app.page.review_frag.review_list.ReviewListFragment

class WebViewSetupLambda(private val kind: Int, private val captured: Any) : (Any?) -> Any? {
    override fun invoke(p: Any?): Any? = when (kind) {
        0 -> captured as ProductFilter
        1 -> {
            val fragment = captured as ReviewListFragment
            val item = p as ReviewChangeEvent?
            if (item is ReviewChangeEvent.ChangeReview || item is ReviewChangeEvent.ReviewChangeEmpty) {
                // The refresh runs only when isLoading is false, not null or true. Review events
                // that arrive during a load are dropped, not queued.
                if (fragment.viewModel.isLoading.value == false) {
                    val it = fragment.viewModel
                    // Images and metadata are cleared before onRefresh runs.
                    it.imagesLive.postValue(null)
                    it.metaDataLive.postValue(null)
                    fragment.onRefresh()
                }
            }
            Unit
        }
        2 -> {
            val result = captured as KeywordResult
            val rawMap = p as KeywordResult?
            result
        }
        3 -> {
            captured as CertificationScreen
            val view = p as WebView
            val settings = view.settings.apply {
                javaScriptEnabled = true
                domStorageEnabled = true
                loadWithOverviewMode = true
                useWideViewPort = true
                setSupportMultipleWindows(false)
                javaScriptCanOpenWindowsAutomatically = true
                // Compatibility mode lets an HTTPS page load some insecure content instead of
                // blocking all of it.
                mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            }
            CookieManager.getInstance().run {
                // setAcceptCookie applies to the whole app through the shared CookieManager, while
                // third-party cookies are allowed for this WebView alone.
                setAcceptCookie(true)
                setAcceptThirdPartyCookies(view, true)
            }
            view.settings.loadWithOverviewMode = true
            Unit
        }
        else -> {
            val fragment = captured as QaFragment
            val listSize = p as Int?
            val isNull = arrayOf<Any?>(listSize).contains(null)
            if (!isNull && listSize!! >= 0) fragment.qaController.qnaListTotalCount = listSize
            Unit
        }
    }
}
