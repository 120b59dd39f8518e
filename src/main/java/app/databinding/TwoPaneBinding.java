/*
 * Holds two LinearLayouts given by the caller and returns the first, leftPane, as the root.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class TwoPaneBinding implements ViewBinding {
    @NonNull public final LinearLayout leftPane;
    @NonNull public final LinearLayout rightPane;

    public TwoPaneBinding(
            @NonNull LinearLayout leftPane,
            @NonNull LinearLayout rightPane) {
        this.leftPane = leftPane;
        this.rightPane = rightPane;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Only leftPane is returned, so code that attaches the root through this call does not
        // also attach rightPane.
        return leftPane;
    }
}
