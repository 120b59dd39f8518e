/*
 * Shows a WebView in a dialog that is 90% of the screen wide. The WebView loads an address-search
 * page and exposes ZipCodeJsBridge to its JavaScript under the name "Holder". When the page calls
 * resultPostData, the bridge moves to the main thread and calls the private three-argument
 * dismiss. That dismiss sends zipCode, address, bCode and isResult in a bundle, then closes the
 * dialog. PopupWebChromeClient puts windows the page opens into the mainWebView container.
 */
package app.dialog

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.webkit.JavascriptInterface
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.viewbinding.ViewBindings
import app.callback.BaseDialogFragment
import app.callback.DefaultCallback
import kr.co.quavorix.brandi_app.databinding.DialogAddressBinding
import app.ui.ScreenMetrics
import logging.AppLogger
import com.brandicorp.brandi3.R
import org.koin.androidx.viewmodel.ext.android.viewModel

internal class AddressDialogFragment() : BaseDialogFragment<DialogAddressBinding, DefaultCallback>(
    bindingInflater = AddressDialogBindingInflater,
) {

    override val viewModel: DefaultCallback by viewModel()

    /**
     * Returns the Koin-provided lazy viewModel, which is created on first access.
     */
    fun createViewModel(): DefaultCallback {
        return viewModel
    }

    override fun onResume() {
        super.onResume()
        val screenWidth = ScreenMetrics.getScreenWidth()
        val layoutParams = dialog?.window?.attributes

        // 화면 너비의 90%를 다이얼로그 너비로 설정
        val dialogWidth = (screenWidth * 0.90).toInt()
        // With a 1080-pixel screen the width becomes 972. The cast below needs an existing dialog
        // window, because a null attributes value fails it.
        layoutParams?.width = dialogWidth

        // 여기서 layoutParams를 수정하고, 변경된 값을 다시 설정
        dialog?.window?.attributes = layoutParams as WindowManager.LayoutParams
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.apply {
            val webView = webView
            val container = mainWebView

            webView.apply {
                with(settings) {
                    javaScriptEnabled = true
                    domStorageEnabled = true
                    javaScriptCanOpenWindowsAutomatically = true
                    layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
                    useWideViewPort = true
                    loadWithOverviewMode = true

                    // multiple window 설정
                    setSupportMultipleWindows(true)
                }

                webChromeClient = PopupWebChromeClient(container)

                // The declared function type picks the private (String, String, String) dismiss
                // overload, not the no-argument dismiss from DialogFragment.
                val callback: (String, String, String) -> Unit = this@AddressDialogFragment::dismiss
                val javascriptBridge = ZipCodeJsBridge(callback)
                // The interface is added before loadUrl so the loaded page can see the "Holder"
                // object.
                addJavascriptInterface(javascriptBridge, "Holder")
                loadUrl("https://image.shop.example/js/zipcode_android_v2_ssl.html")
            }
        }
    }

    internal object AddressDialogBindingInflater : Function1<LayoutInflater, DialogAddressBinding> {
        override fun invoke(inflater: LayoutInflater): DialogAddressBinding {
            val view = inflater.inflate(R.layout.dialog_address, null, false)

            // Binds the dialog views by hand and reports the first missing one
            var missingId = R.id.mainWebView
            val mainWebView = ViewBindings.findChildViewById<FrameLayout>(view, R.id.mainWebView)
            if (mainWebView != null) {
                missingId = R.id.webView
                val webView = ViewBindings.findChildViewById<WebView>(view, R.id.webView)
                if (webView != null) {
                    return DialogAddressBinding(view as RelativeLayout, mainWebView, webView)
                }
            }
            val resourceName = view.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
    }

    private fun dismiss(zipCode: String, address: String, bCode: String) {
        val bundle = Bundle().also {
            it.putString("zipCode", zipCode)
            it.putString("address", address)
            it.putString("bCode", bCode)
            it.putBoolean("isResult", true)
        }
        sendResult(bundle)
        dismiss()
    }

    class ZipCodeJsBridge(private val dismissCallback: (String, String, String) -> Unit) {
        @JavascriptInterface
        fun resultPostData(zipCode: String, address: String, bCode: String) {
            AppLogger.d(">>>>>> resultData $zipCode, $address, bCode $bCode")
            // JavascriptInterface methods run on a WebView background thread, so the dismissal,
            // which touches the fragment and its views, is posted to the main looper.
            Handler(Looper.getMainLooper()).post {
                dismissCallback(zipCode, address, bCode)
            }
        }
    }

    override fun onBackPressed(): Boolean {
        // A back press closes the dialog without sending any result bundle.
        dismiss()
        return false
    }
}
