/*
 * Wraps only a LinearLayout root, so the binding exposes no child views, and getRoot returns that
 * root as a View.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LinearBinding implements ViewBinding {

    @NonNull
    public final LinearLayout root;

    public LinearBinding(
            @NonNull LinearLayout root) {
        this.root = root;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.root;
    }
}
