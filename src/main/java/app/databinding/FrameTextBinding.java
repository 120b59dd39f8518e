/*
 * Holds a ConstraintLayout root, a FrameLayout container and a label text view, all passed to the
 * constructor; getRoot returns the ConstraintLayout.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class FrameTextBinding implements ViewBinding {
    @NonNull public final ConstraintLayout rootLayout;
    /**
     * Separate from the root and never returned by getRoot, so code that needs the container must
     * read this field.
     */
    @NonNull public final FrameLayout frameContainer;
    @NonNull public final TextView labelText;

    public FrameTextBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull FrameLayout frameContainer,
            @NonNull TextView labelText) {
        this.rootLayout = rootLayout;
        this.frameContainer = frameContainer;
        this.labelText = labelText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
