/*
 * Wraps a LinearLayout root together with an IncludedBinding object, both given by the caller;
 * getRoot returns the LinearLayout.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class IncludedFooterBinding implements ViewBinding {
    @NonNull public final LinearLayout rootLayout;
    /**
     * Holds an IncludedBinding object, not a view; it is stored once and never read inside this
     * class.
     */
    @NonNull public final IncludedBinding includedFooter;

    public IncludedFooterBinding(
            @NonNull LinearLayout rootLayout,
            @NonNull IncludedBinding includedFooter) {
        this.rootLayout = rootLayout;
        this.includedFooter = includedFooter;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
