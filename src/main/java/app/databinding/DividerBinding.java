/*
 * Pairs a LinearLayout root with a divider view, both given to the constructor and stored as is;
 * getRoot returns the LinearLayout.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DividerBinding implements ViewBinding {
    @NonNull public final LinearLayout rootLayout;
    /**
     * Typed as a plain View, so any view subclass can be passed here.
     */
    @NonNull public final View dividerView;

    public DividerBinding(
            @NonNull LinearLayout rootLayout,
            @NonNull View dividerView) {
        this.rootLayout = rootLayout;
        this.dividerView = dividerView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
