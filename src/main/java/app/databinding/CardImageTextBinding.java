/*
 * Holds a ConstraintLayout root, an inner ConstraintLayout, an ImageView and a TextView, all fixed
 * at construction. getRoot gives back the outer root.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class CardImageTextBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    /**
     * Has the same type as root but is a separate field. Use it to reach the inner layout, since
     * getRoot only returns the outer one.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView textView;

    public CardImageTextBinding(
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
