/*
 * Shows a web page inside a fragment and lets page script send events back to the app. onCreate
 * builds one WebView that lives as long as the fragment and starts loading the URL from the
 * arguments. Each view creation puts that WebView into the swipe-refresh layout, and onDestroyView
 * takes it out again. Page script calls AdHtmlEvent.adEvent, which moves to the main thread and
 * can pop this fragment off the navigation stack.
 */
package kr.co.quavorix.brandi_app.app.page.payback.offerwall

import android.os.Bundle
import android.os.Message
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.EditText
import android.widget.ProgressBar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import app.base2.BaseFragment
import com.brandicorp.brandi3.R
import androidx.navigation.fragment.findNavController
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kr.co.quavorix.brandi_app.databinding.FragmentOfferwallWebBinding
import logging.AppLogger as Logger
import offerwall.OrderViewModel
import org.json.JSONException
import org.json.JSONObject
import org.koin.androidx.viewmodel.ext.android.viewModel

class OfferwallFragment : BaseFragment<FragmentOfferwallWebBinding, OrderViewModel>(R.layout.fragment_offerwall_web) {
  override val viewModel: OrderViewModel by viewModel()

  override val bind: (View) -> FragmentOfferwallWebBinding = FragmentOfferwallWebBinding::bind
  override val isVisibleGnb: Boolean get() = false
  /**
   * Every back press reloads the view model first. If the page has history, it goes back a page
   * and returns false instead of handing the press to the base fragment.
   */
  override fun onBackPressed(): Boolean {
    viewModel.reload()
    if (webView?.canGoBack() == true) {
      webView?.goBack()
      return false
    }
    return super.onBackPressed()
  }

  private var url: String? = null
  private var webView: WebView? = null
  private var urlInput: EditText? = null
  private var progressBar: ProgressBar? = null

  /**
   * The WebView is made here rather than per view, so the loaded page survives view recreation.
   * onDestroy releases it.
   */
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    val number = activityViewModel.numberState.value
    // The "log" argument is appended right after "url" with no separator.
    url = requireArguments().getString("url") + requireArguments().getString("log")
    webView = WebView(requireContext()).apply view@{
      settings.apply {
        javaScriptEnabled = true
        javaScriptCanOpenWindowsAutomatically = false
        setSupportMultipleWindows(false)
        domStorageEnabled = true
        loadWithOverviewMode = true
        setSupportZoom(true)
        useWideViewPort = true
        cacheMode = WebSettings.LOAD_DEFAULT
      }
      CookieManager.getInstance().apply {
        setAcceptCookie(true)
        setAcceptThirdPartyCookies(this@view, true)
      }

      // Page script reaches the bridge as the global object AdHtmlEvent.
      addJavascriptInterface(JavascriptBridge(), "AdHtmlEvent")

      // These run after the settings block above, so automatic window opening ends up enabled.
      settings.javaScriptCanOpenWindowsAutomatically = true
      settings.loadWithOverviewMode = true
      settings.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
      settings.userAgentString = "Mozilla/5.0 (Linux; Android 13; SM-G981B) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/116.0.0.0 Mobile Safari/537.36"

      setWebViewClient(
        object : WebViewClient() {
          // Copies each new navigation URL into the URL field with the cursor at the end.
          // Returning the default result lets the WebView load the URL itself.
          override fun shouldOverrideUrlLoading(
            view: WebView,
            request: WebResourceRequest?
          ): Boolean {
            val url = request?.url?.toString()
            Logger.debug("webView > new shouldOverrideUrlLoading : $url")
            if (url != null) {
              urlInput?.setText(url)
              urlInput?.setSelection(url.length)
            }

            return super.shouldOverrideUrlLoading(view, request)
          }

          @Suppress("DEPRECATION")
          override fun shouldOverrideUrlLoading(view: WebView, url: String?): Boolean {
            Logger.debug("webView > old shouldOverrideUrlLoading : $url")
            return super.shouldOverrideUrlLoading(view, url)
          }
        }
      )
      webChromeClient = object : WebChromeClient() {
        // Only logs the request. The default handler does not create a window.
        override fun onCreateWindow(
          view: WebView?,
          isDialog: Boolean,
          isUserGesture: Boolean,
          resultMsg: Message?
        ): Boolean {
          Logger.debug("webView > onCreateWindow")
          return super.onCreateWindow(view, isDialog, isUserGesture, resultMsg)
        }

        override fun onProgressChanged(view: WebView, newProgress: Int) {
          super.onProgressChanged(view, newProgress)
          progressBar?.progress = newProgress
        }
      }
      // The fragment's url is named outright, because the local url inside the client would
      // otherwise shadow it.
      this@OfferwallFragment.url?.let { loadUrl(it) }
    }
  }

  override fun onDestroy() {
    webView?.destroy()
    webView = null
    super.onDestroy()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    (binding as FragmentOfferwallWebBinding).apply {
      urlInput = etUrl
      progressBar = pbWeb
      // A view can have only one parent, so the WebView added here must be removed in
      // onDestroyView before the next view is created.
      swipeRefreshLayout.addView(
        webView,
        CoordinatorLayout.LayoutParams(
          ViewGroup.LayoutParams.MATCH_PARENT,
          ViewGroup.LayoutParams.MATCH_PARENT
        )
      )
      // The refresh spinner is cleared at once; only the page reload is started.
      swipeRefreshLayout.setOnRefreshListener {
        swipeRefreshLayout.isRefreshing = false
        webView?.reload()
      }

      with(etUrl) {
        setText(url)
        // Returning false leaves every editor action to the default handling.
        setOnEditorActionListener { v, actionId, event ->
          return@setOnEditorActionListener false
        }
      }

      urlInput?.visibility = View.GONE
    }
  }

  override fun onDestroyView() {
    (binding as FragmentOfferwallWebBinding).apply {
      // Detaching the WebView here lets a later view creation add it again. The references are
      // cleared so they do not hold on to the old views.
      swipeRefreshLayout.removeAllViews()
      urlInput = null
      progressBar = null
    }
    super.onDestroyView()
  }

  /**
   * Pauses and resumes the WebView along with the fragment.
   */
  override fun onPause() {
    webView?.onPause()
    super.onPause()
  }

  override fun onResume() {
    webView?.onResume()
    super.onResume()
  }

  /**
   * WebView calls these methods on a background thread rather than the main thread. That is why
   * navigation is posted to the main dispatcher.
   */
  inner class JavascriptBridge {
    @JavascriptInterface
    @Throws(JSONException::class)
    fun adEvent(jsonString: String) {
      Logger.info("adEvent > $jsonString")

      val jsonObject = JSONObject(jsonString)
      val event: String?
      if (jsonObject.has("event")) {
        event = jsonObject.getString("event")
      } else {
        event = null
      }

      val params: JSONObject?
      if (jsonObject.has("params")) {
        params = jsonObject.getJSONObject("params")
      } else {
        params = null
      }

      GlobalScope.launch(Dispatchers.Main) {
        try {
          // Only "routeToNativeSide" pops the back stack; other events do nothing. Errors such as
          // the fragment no longer having a navigation controller are caught and logged.
          if (event == "routeToNativeSide") {
            this@OfferwallFragment.findNavController().popBackStack()
          }
        } catch (e: Exception) {
          Logger.error(e, "adEvent > $e")
        }
      }
    }
  }

}
