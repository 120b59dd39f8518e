package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;

/**
 * LinearLayout root whose exposed children are an AppBarLayout, a back ImageButton, a ProgressBar
 * and a WebView.
 */
public final class WebAppBarBinding implements ViewBinding {

    @NonNull
    public final LinearLayout root;

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final ImageButton backButton;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final WebView webView;

    /**
     * Stores references only. No listener, progress or web setup happens here.
     */
    public WebAppBarBinding(
            @NonNull LinearLayout root,
            @NonNull AppBarLayout appBar,
            @NonNull ImageButton backButton,
            @NonNull ProgressBar progressBar,
            @NonNull WebView webView) {
        this.root = root;
        this.appBar = appBar;
        this.backButton = backButton;
        this.progressBar = progressBar;
        this.webView = webView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.root;
    }
}
