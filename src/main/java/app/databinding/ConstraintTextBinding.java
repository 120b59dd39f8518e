/*
 * Stores a ConstraintLayout root and one TextView. Both references are final, so the binding stays
 * tied to the views it was built with, and getRoot always returns that root.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ConstraintTextBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TextView textView;

    public ConstraintTextBinding(
            @NonNull ConstraintLayout root,
            @NonNull TextView textView) {
        this.root = root;
        this.textView = textView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.root;
    }
}
