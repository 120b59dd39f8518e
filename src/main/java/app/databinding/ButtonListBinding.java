/*
 * Holds a LinearLayout root, an ImageButton and a nested swipe-refresh binding, all final and set
 * in the constructor. getRoot returns the root.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ButtonListBinding implements ViewBinding {

    @NonNull
    public final LinearLayout root;

    @NonNull
    public final ImageButton imageButton;

    /**
     * Nested binding: its recyclerView field gives the list, and its getRoot gives the refresh
     * layout.
     */
    @NonNull
    public final SwipeRefreshBinding swipeRefresh;

    public ButtonListBinding(
            @NonNull LinearLayout root,
            @NonNull ImageButton imageButton,
            @NonNull SwipeRefreshBinding swipeRefresh) {
        this.root = root;
        this.imageButton = imageButton;
        this.swipeRefresh = swipeRefresh;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.root;
    }
}
