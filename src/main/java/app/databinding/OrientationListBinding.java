/*
 * References a ConstraintLayout root, an inner ConstraintLayout and an
 * OrientationAwareRecyclerView, fixed at construction. getRoot returns only the outer root.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import kr.co.quavorix.brandi_app.app.view.OrientationAwareRecyclerView;

public final class OrientationListBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ConstraintLayout contentLayout;

    /**
     * Declared with its own custom type, so members of that class are usable here without a cast.
     * The inner contentLayout shares the root's type, so argument order keeps the two layouts
     * apart.
     */
    @NonNull
    public final OrientationAwareRecyclerView recyclerView;

    public OrientationListBinding(
            @NonNull ConstraintLayout root,
            @NonNull ConstraintLayout contentLayout,
            @NonNull OrientationAwareRecyclerView recyclerView) {
        this.root = root;
        this.contentLayout = contentLayout;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.root;
    }
}
