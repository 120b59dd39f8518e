/*
 * Inflates the photo picker layout and confirms it holds a container child before wrapping the
 * CoordinatorLayout root. Only the root is kept, so the container is checked but not exposed as a
 * field.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brandicorp.brandi3.R;

public final class PhotoPickerBinding implements ViewBinding {

    @NonNull
    public final CoordinatorLayout root;

    public PhotoPickerBinding(
            @NonNull CoordinatorLayout root) {
        this.root = root;
    }

    @NonNull
    public static PhotoPickerBinding inflate(
            @NonNull final LayoutInflater inflater) {
        final View view = inflater.inflate(R.layout.activity_photo_picker, null, false);
        // The cast runs before the child check, so a root of another type fails here with
        // ClassCastException before the container is searched for.
        final CoordinatorLayout layout = (CoordinatorLayout) view;
        final int n = R.id.container;
        // findChildViewById searches below the root, not the root itself. The view it finds is
        // discarded; only its presence decides the outcome.
        if ((FragmentContainerView) ViewBindings.findChildViewById(view, n) != null) {
            return new PhotoPickerBinding(layout);
        }
        // The id is turned into its full resource name so the exception message names the missing
        // view. The inflated view is then dropped.
        final String resourceName = view.getResources().getResourceName(n);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.root;
    }

}
