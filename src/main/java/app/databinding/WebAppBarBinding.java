/*
 * Holds the views of a layout under a LinearLayout root: an app bar, two image buttons, a progress
 * bar and a WebView. bind fills every field in one call by looking each child up from the root,
 * and getRoot returns the root as passed in.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brandicorp.brandi3.R;
import com.google.android.material.appbar.AppBarLayout;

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

    @NonNull
    public final ImageButton ibtnTopScroll;

    public WebAppBarBinding(
            @NonNull LinearLayout root,
            @NonNull AppBarLayout appBar,
            @NonNull ImageButton backButton,
            @NonNull ProgressBar progressBar,
            @NonNull WebView webView,
            @NonNull ImageButton ibtnTopScroll) {
        this.root = root;
        this.appBar = appBar;
        this.backButton = backButton;
        this.progressBar = progressBar;
        this.webView = webView;
        this.ibtnTopScroll = ibtnTopScroll;
    }

    /** Binds fragment_web_activity; each child is looked up by the id of its field. */
    @NonNull
    public static WebAppBarBinding bind(@NonNull View rootView) {
        // The root is cast first, so a root that is not a LinearLayout throws ClassCastException.
        // Each findChildViewById result takes its type from the matching constructor parameter, so
        // a view of another type under that id fails with ClassCastException at the call. The
        // lookups search below the root, not the root itself.
        return new WebAppBarBinding(
                (LinearLayout) rootView,
                ViewBindings.findChildViewById(rootView, R.id.appBar),
                ViewBindings.findChildViewById(rootView, R.id.backButton),
                ViewBindings.findChildViewById(rootView, R.id.progressBar),
                ViewBindings.findChildViewById(rootView, R.id.webView),
                ViewBindings.findChildViewById(rootView, R.id.ibtnTopScroll));
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.root;
    }
}
