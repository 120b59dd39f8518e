/*
 * Binds a screen whose CoordinatorLayout root holds an AppBarLayout, a back ImageButton and a
 * WebView, so callers reach the web content and its controls directly through final fields.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;

public final class WebViewScreenBinding implements ViewBinding {
    @NonNull
    public final CoordinatorLayout rootView;

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final ImageButton backButton;

    /**
     * This is android.webkit.WebView from the platform, not a library wrapper.
     */
    @NonNull
    public final WebView webView;

    public WebViewScreenBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBar,
                                @NonNull ImageButton backButton, @NonNull WebView webView) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.backButton = backButton;
        this.webView = webView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
