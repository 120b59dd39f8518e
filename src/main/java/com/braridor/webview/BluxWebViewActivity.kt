/*
 * A WebView is built in code and becomes the activity's whole content. onCreate either restores
 * its saved back/forward history or falls through to load, which onNewIntent also calls, so every
 * intent that reaches the screen passes the same URL check before anything is shown.
 */
package com.braridor.webview

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * The CRM SDK's in-app web view: shows the page named by the "load_url" extra. Back goes back
 * through the page's history before closing the screen.
 */
class BluxWebViewActivity : Activity() {
    private lateinit var webView: WebView

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        webView = WebView(this)
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        webView.webViewClient = WebViewClient()
        setContentView(webView)
        // A fresh start, or a saved bundle the WebView could not restore, loads the URL from the
        // intent; otherwise the restored history stands and the intent's URL is not loaded again.
        if (savedInstanceState == null || !restoreState(savedInstanceState)) {
            load(intent)
        }
    }

    private fun restoreState(savedInstanceState: Bundle): Boolean =
        webView.restoreState(savedInstanceState) != null

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replaces the activity's intent so later getIntent calls return this one rather than the
        // intent that started the screen.
        setIntent(intent)
        load(intent)
    }

    private fun load(intent: Intent?) {
        val url = intent?.getStringExtra(EXTRA_LOAD_URL)
        // A missing or empty URL leaves nothing to show, so the screen closes instead of staying
        // blank.
        if (url.isNullOrEmpty()) {
            finish()
            return
        }
        webView.loadUrl(url)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Written into the same bundle that onCreate later hands to restoreState.
        webView.saveState(outState)
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack()
        } else {
            @Suppress("DEPRECATION")
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        webView.destroy()
        super.onDestroy()
    }

    companion object Launcher {
        const val REQUEST_CODE = 9001
        private const val EXTRA_LOAD_URL = "load_url"

        /** Opens url in this web view, for a result under REQUEST_CODE. */
        fun open(activity: Activity, url: String) {
            val intent = Intent(activity, BluxWebViewActivity::class.java)
                .putExtra(EXTRA_LOAD_URL, url)
            activity.startActivityForResult(intent, REQUEST_CODE)
        }
    }
}
