/*
 * Holds a ConstraintLayout root, an inner ConstraintLayout and a SimpleDraweeView, so a card's
 * image view is reachable through a field without lookups.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;

public final class DraweeCardBinding2 implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout inner;

    /**
     * SimpleDraweeView is Fresco's image view, not a plain ImageView.
     */
    @NonNull
    public final SimpleDraweeView photo;

    public DraweeCardBinding2(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout inner,
                              @NonNull SimpleDraweeView photo) {
        this.rootView = rootView;
        this.inner = inner;
        this.photo = photo;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
