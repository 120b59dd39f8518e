/*
 * Binds a layout whose root is a ConstraintLayout holding a RecyclerView with id recycler_view. If
 * bind cannot find the list it throws NullPointerException naming the missing id; otherwise it
 * stores both views.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brandicorp.brandi3.R;

public final class RecyclerBinding2 implements ViewBinding {
    @NonNull public final ConstraintLayout rootLayout;
    @NonNull public final RecyclerView recyclerView;

    public RecyclerBinding2(
            @NonNull ConstraintLayout rootLayout,
            @NonNull RecyclerView recyclerView) {
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static RecyclerBinding2 bind(@NonNull View rootView) {
        // Yields null when no view with this id is found under rootView, which the check below
        // turns into an error.
        RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.recycler_view);
        if (recyclerView == null) {
            // getResourceName gives the full id name ending in id/recycler_view, so the message
            // names the missing view rather than a bare number.
            String resourceName = rootView.getResources().getResourceName(R.id.recycler_view);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // The root cast throws ClassCastException for a non-ConstraintLayout root, but only after
        // the id check has passed.
        return new RecyclerBinding2(
                (ConstraintLayout) rootView,
                recyclerView);
    }
}
