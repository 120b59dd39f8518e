/*
 * Hosts a WebView whose setup depends on a type, title, URL and event name read from the host
 * activity's intent in onCreate. onViewCreated configures the WebView and branches on the type.
 * Plain and tracker pages load the URL and watch scrolling for the scroll-top button. Fast-pay
 * pages hide the app bar and scroll button, expose a "BrandiPay" script object and load with the
 * session's Authorization header. Google Docs pages expose "NATIVE_BRIDGE" backed by
 * WebBridgeListener. onDestroyView detaches the scroll listener and destroys the WebView before
 * the base class tears the view down.
 */
package kr.co.quavorix.brandi_app.app.page.web_act

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.webkit.JavascriptInterface
import androidx.annotation.Keep
import com.brandicorp.brandi3.R
import com.google.gson.Gson
import analytics.payback.NavItem
import app.base2.BaseFragment
import app.databinding.WebAppBarBinding
import app.dialog.postDelayedAction
import fastpay.FastPayResult
import fastpay.FastPayResultHandler
import fastpay.ScrollTopVisibilityListener
import fastpay.WebBackKeyListener
import fastpay.WebBaseFragment
import fastpay.WebScrollTopAnimator
import kr.co.quavorix.brandi_app.app.page.login_act.web.LoginBridge
import logging.AppLogger as Logger
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.base.ui.BaseViewModel

class WebFragment : BaseFragment<WebAppBarBinding, WebBaseFragment>(R.layout.fragment_web_activity) {
    companion object {
        const val DEFAULT_VALUE = 0
    }

    private var type: WebActivity.Type? = null
    private var eventName: String? = null
    var url: String? = null

    private var title: String? = null

    /**
     * The title falls back to "". The screen name is written only for TRACKER pages, so for other
     * types it keeps whatever value NavItem.Web already holds.
     */
    override val pageTrackerType: NavItem
        get() {
            val pageTrackerItem = NavItem.Web
            pageTrackerItem.title = title ?: ""
            if (type == WebActivity.Type.TRACKER) {
                pageTrackerItem.screenName = eventName
            }
            return pageTrackerItem
        }


    private val binder = WebAppBarBinding::bind
    private val viewModelLazy = viewModel<WebBaseFragment>()

    override val bind: (View) -> WebAppBarBinding = binder
    override val viewModel: WebBaseFragment get() = viewModelLazy.value

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Missing title, URL and event name extras become "" rather than null.
        title = requireActivity().intent?.getStringExtra("title") ?: ""
        url = requireActivity().intent?.getStringExtra("URL") ?: ""
        type = requireActivity().intent?.getSerializableExtra("type") as WebActivity.Type
        eventName = requireActivity().intent?.getStringExtra("eventName") ?: ""
    }

    /**
     * The WebView is released while the binding is still reachable, which is why this runs before
     * super.onDestroyView.
     */
    override fun onDestroyView() {
        val binding = binding as WebAppBarBinding
        binding.webView.setOnScrollChangeListener(null)
        binding.webView.destroy()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // After 1000 ms, WebScrollTopAnimator runs on the scroll-top button if that button exists.
        ibScrollTop?.postDelayedAction(1_000,WebScrollTopAnimator(this))
        val type = type
        val title = title
        val url = url
        // WebView setup runs only when type, title and url are all non-null. Otherwise the view is
        // left unconfigured.
        if (!arrayOf<Any?>(type, title, url).contains(null)) {
            type!!
            title!!
            url!!
            val binding = binding as WebAppBarBinding

            binding.webView.isVerticalScrollBarEnabled = true
            binding.webView.isHorizontalScrollBarEnabled = true
            binding.webView.webViewClient = WebPageClient(this)


            // JavaScript and DOM storage are enabled for the loaded pages. Pages cannot open new
            // windows, either directly or from script.
            binding.webView.settings.apply {
                javaScriptEnabled = true
                domStorageEnabled = true
                // 컨텐츠가 웹뷰보다 클 경우 스크린 크기에 맞게 조정
                loadWithOverviewMode = true
                useWideViewPort = true
                setSupportMultipleWindows(false)
                javaScriptCanOpenWindowsAutomatically = false
            }
            binding.webView.webChromeClient = WebChromeProgressClient(this)
            when (type) {
                WebActivity.Type.NONE, WebActivity.Type.TRACKER -> {
                    binding.webView.setOnScrollChangeListener(ScrollTopVisibilityListener(this))
                    binding.webView.loadUrl(url)
                }
                // FAST_PAY_SETTING and FAST_PAY_ADD take identical steps.
                WebActivity.Type.FAST_PAY_SETTING -> {
                    binding.appBar.visibility = View.GONE
                    binding.ibtnTopScroll.visibility = View.GONE
                    // Page script calls BrandiPay.eventJavaScriptHandler(type, value) to reach
                    // FastPayScript.
                    binding.webView.addJavascriptInterface(FastPayScript(), "BrandiPay")
                    loadAuthorizedUrl(url)
                }
                WebActivity.Type.FAST_PAY_ADD -> {
                    binding.appBar.visibility = View.GONE
                    binding.ibtnTopScroll.visibility = View.GONE
                    binding.webView.addJavascriptInterface(FastPayScript(), "BrandiPay")
                    loadAuthorizedUrl(url)
                }
                WebActivity.Type.GOOGLE_DOCS -> {
                    binding.appBar.visibility = View.GONE
                    binding.ibtnTopScroll.visibility = View.GONE
                    binding.webView.addJavascriptInterface(LoginBridge(WebBridgeListener(this)), "NATIVE_BRIDGE")
                    binding.webView.loadUrl(url)
                }
                else -> Unit
            }
            // The key listener is attached for every type, including those that fall into the else
            // branch.
            binding.webView.setOnKeyListener(WebBackKeyListener())
        }
    }

    /**
     * Sends the session authorization as the Authorization header. When the session has none, the
     * header is still sent, with an empty value.
     */
    fun loadAuthorizedUrl(url: String) {
        val authorizationKey = dataManager.getSession().authorization.orEmpty()
        val headers: MutableMap<String, String> = HashMap()
        headers["Authorization"] = authorizationKey
        (binding as WebAppBarBinding).webView.loadUrl(url, headers)
    }

    /**
     * An inner class, so the handler it posts can be given this@WebFragment.
     */
    inner class FastPayScript {
        @Keep
        @JavascriptInterface
        fun eventJavaScriptHandler(type: String, value: String) {
            Logger.debug("eventJavaScriptHandler $value")
            // Malformed JSON makes Gson throw here, before anything is posted to the main thread.
            val result = Gson().fromJson(value, FastPayResult::class.java)
            Handler(Looper.getMainLooper()).post(FastPayResultHandler(type, result as FastPayResult, this@WebFragment))
        }
    }

}
