/*
 * Inflates the event web view layout into its parent and builds a RefreshWebBinding from four
 * required children: the top-scroll button, progress bar, swipe-refresh layout and web view. The
 * children are looked up in that order, and id holds the one being looked up, so a missing child
 * raises a NullPointerException that names its resource.
 */
package app.eventweb;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.databinding.RefreshWebBinding;

import com.brandicorp.brandi3.R;

import kotlin.jvm.functions.Function0;

import androidx.viewbinding.ViewBindings;

public final class WebViewInflater implements Function0 {
    public final Context context;
    public final AdEventWebView parent;

    public WebViewInflater(final Context context, final AdEventWebView parent) {
        this.context = context;
        this.parent = parent;
    }

    @Override
    public final Object invoke() {

        Context context = this.context;
        ViewGroup parent = this.parent;
        // attachToRoot is false so the layout params come from the parent, and the view is then
        // added explicitly.
        final View view = LayoutInflater.from(context).inflate(R.layout.view_event_url_webview, parent, false);
        parent.addView(view);

        int id = R.id.ibtnTopScroll;

        ImageButton topScrollButton;
        if ((topScrollButton = (ImageButton) ViewBindings.findChildViewById(view, id)) != null) {
            id = R.id.progressBar;
            ProgressBar progressBar;
            if ((progressBar = (ProgressBar) ViewBindings.findChildViewById(view, id)) != null) {
                id = R.id.swipeRefreshLayout;
                SwipeRefreshLayout swipeRefreshLayout;
                if ((swipeRefreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(view, id)) != null) {
                    id = R.id.webView;
                    WebView webView;
                    if ((webView = (WebView) ViewBindings.findChildViewById(view, id)) != null) {
                        return new RefreshWebBinding((RelativeLayout) view, topScrollButton, progressBar, swipeRefreshLayout, webView);
                    }
                }
            }
        }

        // Reached only if a lookup returns null; by then the view has already been added to the
        // parent.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
