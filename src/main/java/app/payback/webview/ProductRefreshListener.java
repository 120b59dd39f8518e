/*
 * Pull-to-refresh handler for the product web page: it reloads the fragment's WebView when one
 * exists, then ends the refresh indicator.
 */
package app.payback.webview;

import android.webkit.WebView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.databinding.FragmentProductWebBinding;

import kr.co.quavorix.brandi_app.app.page.payback.products_web.ProductWebFragment;

public final class ProductRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final ProductWebFragment fragment;
    public final FragmentProductWebBinding binding;

    public ProductRefreshListener(FragmentProductWebBinding binding, ProductWebFragment fragment) {
        this.fragment = fragment;
        this.binding = binding;
    }

    @Override
    public final void onRefresh() {
        WebView webView = fragment.webView;
        if (webView != null) {
            webView.reload();
        }
        // The indicator is cleared right away rather than when the page finishes loading, so the
        // spinner stops even when webView is null and nothing reloads.
        binding.swipeRefresh.setRefreshing(false);
    }
}
