/*
 * Holds a RelativeLayout root, an inner ConstraintLayout and an ObservableWebView, stored by the
 * constructor. getRoot returns the RelativeLayout.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import kr.co.quavorix.brandi_app.app.view.ObservableWebView;

public final class ObservableWebBinding implements ViewBinding {

    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final ConstraintLayout contentLayout;

    /**
     * Kept as the custom ObservableWebView type, so members of that class are usable through this
     * field without a cast.
     */
    @NonNull
    public final ObservableWebView webView;

    public ObservableWebBinding(
            @NonNull RelativeLayout root,
            @NonNull ConstraintLayout contentLayout,
            @NonNull ObservableWebView webView) {
        this.root = root;
        this.contentLayout = contentLayout;
        this.webView = webView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.root;
    }
}
