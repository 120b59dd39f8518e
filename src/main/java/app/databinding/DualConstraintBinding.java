/*
 * Stores an outer and an inner ConstraintLayout given by the caller and reports the outer one as
 * the root.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class DualConstraintBinding implements ViewBinding {
    @NonNull public final ConstraintLayout rootLayout;
    /**
     * Kept as its own reference; nothing here checks that it sits inside rootLayout, and getRoot
     * never returns it.
     */
    @NonNull public final ConstraintLayout innerLayout;

    public DualConstraintBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull ConstraintLayout innerLayout) {
        this.rootLayout = rootLayout;
        this.innerLayout = innerLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
