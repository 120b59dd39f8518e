/*
 * Keeps a RelativeLayout root, a FrameLayout and a WebView, set once in the constructor. The
 * binding configures none of them, so WebView settings and loading are left to the caller.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class WebViewLayoutBinding implements ViewBinding {

    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final WebView webView;

    public WebViewLayoutBinding(
            @NonNull RelativeLayout root,
            @NonNull FrameLayout frameLayout,
            @NonNull WebView webView) {
        this.root = root;
        this.frameLayout = frameLayout;
        this.webView = webView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.root;
    }
}
