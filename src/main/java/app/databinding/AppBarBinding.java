/*
 * Holds the views of one layout whose top view is a RelativeLayout, so callers can skip repeated
 * lookups. The constructor only stores the four references, and getRoot returns that same root
 * each time.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;

public final class AppBarBinding implements ViewBinding {

    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final ImageButton backButton;

    /**
     * This is a nested binding, not a view. Its getRoot gives the CustomSwipeRefreshLayout, and
     * its recyclerView field gives the list inside it.
     */
    @NonNull
    public final SwipeRefreshBinding swipeRefresh;

    public AppBarBinding(
            @NonNull RelativeLayout root,
            @NonNull AppBarLayout appBar,
            @NonNull ImageButton backButton,
            @NonNull SwipeRefreshBinding swipeRefresh) {
        this.root = root;
        this.appBar = appBar;
        this.backButton = backButton;
        this.swipeRefresh = swipeRefresh;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.root;
    }
}
