/*
 * Renders an address search web page inside a compose screen, with a progress spinner over it
 * while loading. When the WebView is created, it is configured and given a JavaScript bridge that
 * calls dismiss with the user's pick. Dismiss then hands the three values to SearchQueryFunction
 * along with this screen. A remembered loading flag is handed to LoadingWebViewClient and read by
 * the spinner. Window requests from the page go to PopupWebChromeClient, which is built from this
 * screen.
 */
package kr.co.quavorix.brandi_app.app.page.attendance.weather.search

import analytics.payback.PaybackComponent
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.base.ui.BaseComposeScreen
import app.base.ui.BaseMviViewModel
import app.compose.lambda.ThreeSlotBar
import app.dialog.AddressDialogFragment
import app.theme.AppColors
import app.weather.search.LoadingWebViewClient
import app.weather.search.PopupWebChromeClient
import app.weather.search.SearchQueryFunction
import app.weather.search.SearchPreviews
import com.google.accompanist.web.WebView
import com.google.accompanist.web.rememberWebViewNavigator
import com.google.accompanist.web.rememberWebViewState

class LocationSearchScreen(
    tracker: PaybackComponent,
    val viewModel: LocationSearchViewModel,
) : BaseComposeScreen() {

    /**
     * Set only in onWebViewCreated, so it stays null until the composed WebView has been created.
     */
    var webView: WebView? = null

    override fun getNavigator(): BaseMviViewModel = viewModel

    /** The address page's pick (window.Holder.resultPostData) goes to the view model as a Search event. */
    fun dismiss(zipCode: String, address: String, bCode: String) = SearchQueryFunction(this)(zipCode, address, bCode)

    /** Keeps the page's WebView and lets its scripts run, open the search's popup windows and reach [dismiss]. */
    private fun onWebViewCreated(view: WebView) {
        webView = view
        view.settings.javaScriptEnabled = true
        view.settings.domStorageEnabled = true
        // Automatic window opening and multiple-window support together let page popups reach the
        // chrome client's window callbacks instead of being ignored.
        view.settings.javaScriptCanOpenWindowsAutomatically = true
        view.settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
        // Wide viewport with overview mode fits the page's width to the screen.
        view.settings.useWideViewPort = true
        view.settings.loadWithOverviewMode = true
        view.settings.setSupportMultipleWindows(true)
        // The bridge name Holder must match what the page's script calls, and dismiss is passed as
        // a function reference so the pick lands on this screen.
        view.addJavascriptInterface(AddressDialogFragment.ZipCodeJsBridge(::dismiss), "Holder")
    }

    @Composable
    override fun EmptyContent() {
        // Empty state shows only the toolbar and title previews in a three-slot bar, without the
        // WebView.
        Box {
            ThreeSlotBar(
                first = SearchPreviews.toolbarPreview,
                second = SearchPreviews.titlePreview,
            )
        }
    }

    @Composable
    override fun composeContent() {
        // Remembered across recompositions; the web client receives it, and the spinner below
        // reads it.
        val loading = remember { mutableStateOf(false) }
        val navigator = rememberWebViewNavigator()
        val state = rememberWebViewState("https://image.shop.example/js/zipcode_android_v2_ssl.html")
        val chromeClient = PopupWebChromeClient(this)
        val client = LoadingWebViewClient(loading)
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.TopStart
        ) {
            WebView(
                state = state,
                modifier = Modifier,
                navigator = navigator,
                onCreated = ::onWebViewCreated,
                client = client,
                chromeClient = chromeClient,
            )
            // Drawn after the WebView inside the Box, so the spinner sits on top, centered and
            // pushed 80 dp down.
            if (loading.value) {
                CircularProgressIndicator(
                    modifier = Modifier
                        .align(Alignment.Center)
                        .padding(top = 80.dp),
                    color = AppColors.loadingIndicator
                )
            }
        }
    }
}
