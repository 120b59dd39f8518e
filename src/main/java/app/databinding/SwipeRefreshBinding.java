/*
 * Binds a layout whose root is a CustomSwipeRefreshLayout holding a ScrollRecyclerView; several
 * other bindings here hold an instance of it for an included layout. bind looks up the list,
 * throws if it is absent, and otherwise builds the binding from the root.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brandicorp.brandi3.R;

import kr.co.quavorix.brandi_app.app.view.CustomSwipeRefreshLayout;
import kr.co.quavorix.brandi_app.app.view.ScrollRecyclerView;

public final class SwipeRefreshBinding implements ViewBinding {

    @NonNull
    public final CustomSwipeRefreshLayout root;

    @NonNull
    public final ScrollRecyclerView recyclerView;

    /**
     * bind passes the same object for this field and root, so both name one
     * CustomSwipeRefreshLayout.
     */
    @NonNull
    public final CustomSwipeRefreshLayout swipeRefresh;

    public SwipeRefreshBinding(
            @NonNull CustomSwipeRefreshLayout root,
            @NonNull ScrollRecyclerView recyclerView,
            @NonNull CustomSwipeRefreshLayout swipeRefresh) {
        this.root = root;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
    }

    @NonNull
    public static SwipeRefreshBinding bind(
            @NonNull final View rootView) {
        final int n = R.id.recyclerView;
        // findChildViewById searches the root's descendants, not the root itself. A view with this
        // id but another type fails the cast with ClassCastException.
        final ScrollRecyclerView recyclerView = (ScrollRecyclerView) ViewBindings.findChildViewById(rootView, n);
        if (recyclerView != null) {
            return new SwipeRefreshBinding((CustomSwipeRefreshLayout) rootView, recyclerView, (CustomSwipeRefreshLayout) rootView);
        }
        // The id is turned into its resource name so the message names the missing view.
        final String resourceName = rootView.getResources().getResourceName(n);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.root;
    }
}
