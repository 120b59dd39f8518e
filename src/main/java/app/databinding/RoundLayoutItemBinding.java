/*
 * Keeps a ConstraintLayout root with an ImageView, a RoundLayout and a TextView, all final and set
 * in the constructor. getRoot returns the root as a View.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import kr.co.quavorix.brandi_app.app.view.round.RoundLayout;

public final class RoundLayoutItemBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ImageView imageView;

    /**
     * The custom RoundLayout type is kept as declared, so members of that class need no cast when
     * used through this field.
     */
    @NonNull
    public final RoundLayout roundLayout;

    @NonNull
    public final TextView textView;

    public RoundLayoutItemBinding(
            @NonNull ConstraintLayout root,
            @NonNull ImageView imageView,
            @NonNull RoundLayout roundLayout,
            @NonNull TextView textView) {
        this.root = root;
        this.imageView = imageView;
        this.roundLayout = roundLayout;
        this.textView = textView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.root;
    }
}
