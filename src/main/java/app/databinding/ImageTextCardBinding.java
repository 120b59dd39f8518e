/*
 * Holds a ConstraintLayout root, an inner ConstraintLayout, an ImageView and a TextView, all fixed
 * at construction. getRoot returns the outer root.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ImageTextCardBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    /**
     * Shares root's type, so the compiler cannot catch the two ConstraintLayout arguments being
     * passed in swapped order. getRoot returns only the first.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView textView;

    public ImageTextCardBinding(
            @NonNull ConstraintLayout root,
            @NonNull ConstraintLayout contentLayout,
            @NonNull ImageView imageView,
            @NonNull TextView textView) {
        this.root = root;
        this.contentLayout = contentLayout;
        this.imageView = imageView;
        this.textView = textView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.root;
    }
}
