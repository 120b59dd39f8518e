/*
 * On swipe-to-refresh, stops the refresh spinner at once and reloads the web view with the URL
 * from AdEventWebView.buildLogUrl, but only when the fragment has a current URL.
 */
package app.eventweb;

import android.webkit.WebView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.databinding.RefreshWebBinding;

public final class WebViewRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final RefreshWebBinding binding;
    public final AdEventWebView fragment;

    public WebViewRefreshListener(RefreshWebBinding binding, AdEventWebView fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public final void onRefresh() {
        // The spinner is cleared before any load, so it does not stay on even when no URL is set
        // and nothing is loaded.
        this.binding.refreshLayout.setRefreshing(false);
        if (fragment.getCurrentUrl() != null) {
            WebView webView = this.binding.webView;
            String buildLogUrl = AdEventWebView.buildLogUrl(fragment);
            webView.loadUrl(buildLogUrl);
        }
    }
}
