// Stand-in for the Sign in with Apple button library (com.willowtreeapps:signinwithapplebutton),
// which no registry here serves: a dialog with a web view that opens the attempt's authorize page.
// When the page goes to the redirect URI, the attempt ends: with the "code" of that address when
// state, if it carries one, matches; else as failed; closing the dialog first cancels it.
package com.willowtreeapps.signinwithapplebutton.view

import android.content.DialogInterface
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.DialogFragment
import com.willowtreeapps.signinwithapplebutton.SignInWithAppleResult
import com.willowtreeapps.signinwithapplebutton.SignInWithAppleService

class SignInWebViewDialogFragment : DialogFragment() {
    private var callback: ((SignInWithAppleResult) -> Unit)? = null

    fun configure(callback: (SignInWithAppleResult) -> Unit) {
        this.callback = callback
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        @Suppress("DEPRECATION")
        val attempt = requireArguments().getParcelable<SignInWithAppleService.AuthenticationAttempt>("authenticationAttempt")!!
        return WebView(inflater.context).apply {
            @Suppress("SetJavaScriptEnabled")
            settings.javaScriptEnabled = true
            webViewClient = object : WebViewClient() {
                override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
                    if (url.startsWith(attempt.redirectUri)) {
                        view.stopLoading()
                        val uri = Uri.parse(url)
                        val code = uri.getQueryParameter("code")
                        finish(
                            if (code != null && uri.getQueryParameter("state").let { it == null || it == attempt.state }) {
                                SignInWithAppleResult.Success(code)
                            } else {
                                SignInWithAppleResult.Failure(
                                    IllegalStateException(uri.getQueryParameter("error") ?: "Apple sign-in failed")
                                )
                            }
                        )
                    } else {
                        super.onPageStarted(view, url, favicon)
                    }
                }
            }
            loadUrl(attempt.authenticationUri)
        }
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        finish(SignInWithAppleResult.Cancel)
    }

    private fun finish(result: SignInWithAppleResult) {
        val callback = this.callback ?: return
        this.callback = null
        callback(result)
        if (isAdded) dismissAllowingStateLoss()
    }
}
