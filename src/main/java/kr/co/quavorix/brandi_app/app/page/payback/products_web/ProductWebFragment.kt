/*
 * Shows a seller's shopping site in an embedded WebView for a payback flow, reports page landings
 * and order completions to the view model, and displays mileage figures. onCreate builds the start
 * URL from seller info and login state and creates the WebView before any view exists.
 * onViewCreated adds it to the swipe-refresh layout and wires the observers, onDestroyView
 * detaches it, and onDestroy destroys it. Navigation flows from the WebViewClient into
 * viewModel.sendEvent, and the view model's eventScope emits mission events back that either show
 * the payback button or are forwarded to the activity view model. While the view is resumed, a
 * loop sends a countdown tick each second.
 */
package kr.co.quavorix.brandi_app.app.page.payback.products_web

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.animation.AnimationUtils
import android.view.inputmethod.EditorInfo
import android.webkit.CookieManager
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.EditText
import android.widget.ProgressBar

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle

import com.brandicorp.brandi3.R

import analytics.payback.PaybackEvent
import app.base2.BaseFragment
import app.ui.extension.postDelayedAction
import app.ui.PriceFormatter
import kr.co.quavorix.brandi_app.app.page.PageEvent
import kr.co.quavorix.brandi_app.databinding.FragmentProductWebBinding
import logging.AppLogger
import brandi.response.UsersMileageData

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import org.koin.core.parameter.ParametersHolder
import app.event.LazyValueSupplier

import java.net.URLDecoder
import java.util.LinkedHashMap

class ProductWebFragment :
    BaseFragment<FragmentProductWebBinding, ProductWebViewModel>(R.layout.fragment_product_web) {

    override val bind = FragmentProductWebBinding::bind
    override val viewModel: ProductWebViewModel by viewModel(parameters = { LazyValueSupplier(2, this)() as ParametersHolder })

    override val isVisibleGnb: Boolean = false

    /**
     * Created in onCreate rather than with the view, so it survives view recreation without
     * reloading; it is only released in onDestroy.
     */
    private var webView: WebView? = null
    /**
     * Computed once in onCreate; used for the first load and to seed the URL field.
     */
    private var url: String? = null
    /**
     * Both view references are cleared in onDestroyView, and every use goes through a safe call,
     * so navigation or progress callbacks that arrive without a view are ignored.
     */
    private var urlEditText: EditText? = null
    private var progressBar: ProgressBar? = null

    /**
     * Snapshot taken in onCreate and used only for the initial mileage text; later values arrive
     * through the numberState observer.
     */
    private var paybackInfo: UsersMileageData.DataBean? = null

    override fun onBackArrow(): Boolean {
        return onBackPressed()
    }

    /**
     * When the WebView has history, this steps back a page and returns false instead of deferring
     * to the base class.
     */
    override fun onBackPressed(): Boolean {
        if (webView != null && webView!!.canGoBack()) {
            webView?.goBack()
            return false
        }
        return super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        paybackInfo =
            activityViewModel.numberState.value.usersMileageData

        // sellerInfo must already hold a value here, since each branch dereferences it with !!.
        // For a logged-in user whose hosting code matches one of the two literals, a tracking
        // query carrying session.userId is appended. For example, user id 42 with the first code
        // yields the main site URL plus "?ref=brandi_payback&brandi_id=42". Any other code, or a
        // logged-out user, gets the bare main site URL.
        if (!viewModel.isLoggedIn()) {
            url = viewModel.sellerInfo.value!!.sellerMainSiteUrl
        } else {
            if (viewModel.sellerInfo.value?.hostingServiceCompanyCode == "MAKESHOP") {
                url = viewModel.sellerInfo.value!!.sellerMainSiteUrl +
                    "?ref=brandi_payback&brandi_id=" + viewModel.session.userId
            } else if (viewModel.sellerInfo.value?.hostingServiceCompanyCode == "CAFE24") {
                url = viewModel.sellerInfo.value!!.sellerMainSiteUrl +
                    "?_cus_ad_inf=brandipayback-" +
                    viewModel.session.userId
            } else {
                url = viewModel.sellerInfo.value!!.sellerMainSiteUrl
            }

        }

        // Tracked once per fragment creation, and only when the seller has an id.
        viewModel.sellerInfo.value?.let {
            it.sellerId?.let { id ->
                trackerService.eventTracker.track(PaybackEvent.StoreVisit(id))
            }
        }

        webView = WebView(requireContext()).apply {
            settings.run {
                javaScriptEnabled = true
                domStorageEnabled = true
                loadWithOverviewMode = true
                setSupportZoom(true)
                useWideViewPort = true
                cacheMode = WebSettings.LOAD_DEFAULT
                setSupportMultipleWindows(false)
                javaScriptCanOpenWindowsAutomatically = true
                mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
            }

            // Cookies, including third-party ones, are accepted here, but all of them are cleared
            // one second after the view is created.
            val cookieManager = CookieManager.getInstance()
            cookieManager.setAcceptCookie(true)
            cookieManager.setAcceptThirdPartyCookies(this@apply, true)

            settings.loadWithOverviewMode = true
            // Replaces the default user agent with a fixed string.
            settings.userAgentString =
                "Mozilla/5.0 (Linux; Android 13; SM-G981B) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/116.0.0.0 Mobile Safari/537.36"

            webViewClient = object : WebViewClient() {

                // Every request is first reported as a PageLanding. http(s) URLs stay in the
                // WebView (returns false) after being mirrored into the URL field and checked for
                // order completion. Store links, app schemes and intent URIs are handed off, and
                // each returns true so the WebView does not load them. Any other scheme, or an app
                // scheme no activity can resolve, reaches the final return true, so nothing loads.
                override fun shouldOverrideUrlLoading(
                    view: WebView?,
                    request: WebResourceRequest?
                ): Boolean {
                    // A null request gives the string "null", which matches none of the prefixes
                    // and ends at the final return true.
                    val url = request?.url.toString()
                    AppLogger.info("new shouldOverrideUrlLoading : " + URLDecoder.decode(url, "utf-8"))
                    viewModel.sendEvent(ViewEvent.PageLanding(url))
                    if (url.startsWith("http")) {
                        val urlString = URLDecoder.decode(url, "utf-8")
                        urlEditText?.setText(urlString)
                        urlEditText?.setSelection(urlString.length)

                        // The order number is the "ordernum" query value, or null if it is absent.
                        // The early return means this URL never also goes through the
                        // seller-specific check below.
                        if (url.contains("orders.pay.naver.com/order/result/mall")) {
                            viewModel.sendEvent(ViewEvent.OrderComplete(parseQueryParams(url)["ordernum"]))
                            return false
                        }
                        // A seller's own completion URL is matched by substring. A null or blank
                        // value skips the check, so no completion is reported for that seller.
                        viewModel.sellerInfo.value?.let {
                            val orderCompleteUrl = it.sellerMainSiteOrderCompleteUrl
                            if (orderCompleteUrl != null && !orderCompleteUrl.isBlank()) {
                                if (url.contains(orderCompleteUrl)) {
                                    viewModel.sendEvent(ViewEvent.OrderComplete(parseQueryParams(url)["ordernum"]))
                                }
                            }
                        }
                        return false
                    } else if (url.startsWith("market://details")) {
                        requireActivity().startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                        return true
                    } else if (url.startsWith("nidlogin")) {
                        URLDecoder.decode(url, "utf-8")
                        val uri = Uri.parse(url)
                        val schemeIntent = Intent(Intent.ACTION_VIEW, uri)
                        val info =
                            schemeIntent.resolveActivity(requireActivity().packageManager)
                        if (info != null) {
                            AppLogger.debug("스키마 activity : " + info.packageName + ", " + info.className)
                            startActivity(schemeIntent)
                            return true
                        }

                    } else if (url.startsWith("kakaotalk")) {
                        val uri = Uri.parse(url)
                        val schemeIntent = Intent(Intent.ACTION_VIEW, uri)
                        val info =
                            schemeIntent.resolveActivity(requireActivity().packageManager)
                        if (info != null) {
                            AppLogger.debug("스키마 activity : " + info.packageName + ", " + info.className)
                            startActivity(schemeIntent)
                            return true
                        }

                    } else if (url.startsWith("intent")) {
                        if (url.contains("action=com.kakao.talk.intent.action.CAPRI_LOGGED_IN_ACTIVITY")) {
                            // Load the intent's browser fallback URL in this WebView instead
                            var urlString = URLDecoder.decode(url, "utf-8")
                            val findString = "S.browser_fallback_url="
                            val fallbackStart: Int =
                                urlString.indexOf(findString).let { if (it == -1) urlString.length else it + findString.length }
                            val fallbackEnd: Int = urlString.indexOf(';', fallbackStart)
                                .takeIf { it != -1 }
                                ?: urlString.length
                            urlString = urlString.substring(fallbackStart, fallbackEnd)
                            // Anything from the first space onward is cut off.
                            if (urlString.contains(" ")) {
                                urlString =
                                    urlString.substring(0, urlString.indexOf(" "))
                            }
                            if (!urlString.isBlank()) {
                                println("browser_fallback_url: $urlString")
                                view?.loadUrl(urlString)
                            }
                        } else {
                            // Clearing the component and selector and adding the browsable
                            // category lets the system pick the target from the intent's action
                            // and data alone. If the launch throws and the intent names a
                            // non-empty package, that package's store page is opened instead.
                            val intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
                            intent?.addCategory(Intent.CATEGORY_BROWSABLE)
                            intent?.component = null
                            intent?.selector = null
                            intent?.let {
                                try {
                                    requireActivity().startActivity(it)
                                } catch (e: Exception) {
                                    intent.getPackage()?.let {
                                        if (it.isNotEmpty())
                                            requireActivity().startActivity(
                                                Intent(
                                                    Intent.ACTION_VIEW,
                                                    Uri.parse("market://details?id=" + intent.getPackage())
                                                )
                                            )
                                    }
                                }
                            }
                        }
                    }
                    return true
                }

                // The String overload only logs and defers to the default behaviour; all routing
                // lives in the request overload.
                override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                    AppLogger.info("old shouldOverrideUrlLoading : " + url)
                    return super.shouldOverrideUrlLoading(view, url)
                }
            }

            webChromeClient = object : WebChromeClient() {
                // The bar mirrors WebView load progress in the 0–100 range.
                override fun onProgressChanged(view: WebView, newProgress: Int) {
                    super.onProgressChanged(view, newProgress)
                    progressBar?.progress = newProgress
                }
            }

            // With no URL, the WebView is built but nothing is loaded.
            loadUrl(url ?: return@apply)
        }
    }

    /**
     * Destroyed here rather than in onDestroyView because the WebView outlives each view instance.
     */
    override fun onDestroy() {
        webView?.destroy()
        webView = null
        super.onDestroy()
    }

    override fun onDestroyView() {
        // Detaches the WebView from the discarded layout so the next onViewCreated can add it
        // again; a view with a parent cannot be added to another.
        binding.swipeRefreshLayout.removeAllViews()
        urlEditText = null
        progressBar = null
        super.onDestroyView()
    }

    /**
     * Keeps the WebView's pause state in step with the fragment.
     */
    override fun onPause() {
        webView?.onPause()
        super.onPause()
    }

    override fun onResume() {
        webView?.onResume()
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Because the nudge branch suspends inside onEach, later events wait up to ten seconds
        // until the button slides out. Collection is cancelled with the view's lifecycle scope.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.eventScope.onEach {
                when(it) {
                    is MissionEvent.NudgeShown -> {
                        binding.btnPayback.run {
                            visibility = View.VISIBLE
                            startAnimation(
                                AnimationUtils.loadAnimation(
                                    requireContext(),
                                    R.anim.slide_in_bottom
                                )
                            )
                        }

                        delay(10_000)
                        binding.btnPayback.run {
                            visibility = View.GONE
                            startAnimation(
                                AnimationUtils.loadAnimation(
                                    requireContext(),
                                    R.anim.slide_out_bottom
                                )
                            )
                        }
                    }
                    is MissionEvent.CpvMissionComplete -> {
                        // A completed visit mission sends the seller completion event, then the
                        // updated mileage, to the activity view model.
                        activityViewModel.sendEvent(PageEvent.DeliveryEvent.PaybackSellerEvent.PaybackSellerPvcComplete(
                            it.sellerNo
                        ))
                        activityViewModel.sendEvent(PageEvent.CountEvent.PayBackMoney(it.usersMileageData))
                    }
                }
            }.collect()
        }
        urlEditText = binding.etUrl
        progressBar = binding.pbWeb

        val tvMileage = binding.tvMileage
        val etUrl = binding.etUrl
        val swipeRefresh = binding.swipeRefreshLayout

        // Shows "0" when no snapshot exists; the observer below overwrites this.
        tvMileage.text = if (paybackInfo != null) PriceFormatter.format(paybackInfo!!.mileage) else "0"
        activityViewModel.numberState.asLiveData()
            .observe(viewLifecycleOwner, Observer { state ->
                state.run {
                    binding.run {
                        tvMileage.tag = state.usersMileageData
                        // Empty texts are skipped, so each field keeps its previous value.
                        if (mileageText.isNotEmpty())
                            tvMileage.text = mileageText
                        if (visitMileageText.isNotEmpty())
                            tvCpv.text = visitMileageText
                        if (pendingMileageText.isNotEmpty())
                            tvCps.text = pendingMileageText
                    }
                }
            })
        // These three LiveData write the same three text views as the numberState observer, so
        // whichever emits last is what shows.
        viewModel.visitMessageLive.observe(viewLifecycleOwner, Observer { text ->
            binding.tvCpv.text = text
        })

        viewModel.pointMessageLive.observe(viewLifecycleOwner, Observer { text ->
            binding.tvMileage.text = text
        })
        viewModel.completionMessageLive.observe(viewLifecycleOwner, Observer { text ->
            binding.tvCps.text = text
        })
        // One second after the view is set up, every cookie in the shared CookieManager is
        // removed, using an action scheduled on tvMileage.
        binding.tvMileage.postDelayedAction(1000L) {
            CookieManager.getInstance().removeAllCookies(null)
        }

        // Fills the refresh layout; it is removed again in onDestroyView.
        swipeRefresh.addView(
            webView, CoordinatorLayout.LayoutParams(
                CoordinatorLayout.LayoutParams.MATCH_PARENT,
                CoordinatorLayout.LayoutParams.MATCH_PARENT
            )
        )
        // A pull reloads the current page and resets the bar to visible at 0 until the progress
        // callback updates it.
        swipeRefresh.setOnRefreshListener {
            binding.run {
                webView?.reload()
                this@ProductWebFragment.progressBar?.visibility = View.VISIBLE
                this@ProductWebFragment.progressBar?.progress = 0
            }
        }
        etUrl.setText(url)
        etUrl.setOnEditorActionListener { v, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                val strUrl = v.text.toString()
                if (!strUrl.startsWith("http")) {
                    webView?.loadUrl("http://$strUrl")
                } else {
                    webView?.loadUrl(strUrl)
                }
                return@setOnEditorActionListener true
            }
            false
        }
        binding.btnPayback.setOnClickListener {
            viewModel.sendEvent(ViewEvent.BannerClick)
        }
        binding.btnClose.setOnClickListener {
            viewModel.sendEvent(ViewEvent.PurchaseClick)
        }

        // Hidden, although navigation still keeps its text up to date.
        urlEditText?.visibility = View.GONE

        // repeatOnLifecycle cancels the loop when the view leaves RESUMED and restarts it on
        // return. The null check runs before each one-second wait, so ticking stops once
        // visitCountdown becomes null.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                while (viewModel.visitCountdown.value != null) {
                    delay(1000)
                    viewModel.sendEvent(ViewEvent.CountdownTick)
                }
            }
        }
    }

    fun parseQueryParams(url: String): LinkedHashMap<String, String> {
        val uri = Uri.parse(url)
        return LinkedHashMap<String, String>().apply {
            uri.queryParameterNames.forEach { name ->
                put(name, uri.getQueryParameter(name) ?: "")
            }
        }
    }
}
