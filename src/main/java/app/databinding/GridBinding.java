/*
 * Exposes a ConstraintLayout root with three nested ConstraintLayout containers, an ImageView and
 * a footer ConstraintLayout, so code filling this grid reaches each part through a final field.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class GridBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * The first three containers share one type and differ only by their position in the
     * constructor, so swapping those arguments compiles but binds the wrong views.
     */
    @NonNull
    public final ConstraintLayout firstContainer;

    @NonNull
    public final ConstraintLayout secondContainer;

    @NonNull
    public final ConstraintLayout thirdContainer;

    @NonNull
    public final ImageView image;

    @NonNull
    public final ConstraintLayout footerContainer;

    public GridBinding(@NonNull ConstraintLayout rootView,
                       @NonNull ConstraintLayout firstContainer,
                       @NonNull ConstraintLayout secondContainer,
                       @NonNull ConstraintLayout thirdContainer, @NonNull ImageView image,
                       @NonNull ConstraintLayout footerContainer) {
        this.rootView = rootView;
        this.firstContainer = firstContainer;
        this.secondContainer = secondContainer;
        this.thirdContainer = thirdContainer;
        this.image = image;
        this.footerContainer = footerContainer;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
