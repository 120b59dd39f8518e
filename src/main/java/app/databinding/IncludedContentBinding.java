/*
 * Wraps a LinearLayout root together with an IncludedBinding object given by the caller; getRoot
 * returns the LinearLayout.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class IncludedContentBinding implements ViewBinding {
    @NonNull public final LinearLayout rootLayout;
    /**
     * Holds an IncludedBinding object rather than a view; this class only stores it and never
     * reads it.
     */
    @NonNull public final IncludedBinding includedContent;

    public IncludedContentBinding(
            @NonNull LinearLayout rootLayout,
            @NonNull IncludedBinding includedContent) {
        this.rootLayout = rootLayout;
        this.includedContent = includedContent;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
