/*
 * Holds the views of a layout under a LinearLayout root: an EditText, two ImageButtons, a nested
 * swipe-refresh binding and an inner ConstraintLayout. The constructor stores all six, and getRoot
 * returns the LinearLayout.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class SearchBarBinding2 implements ViewBinding {

    @NonNull
    public final LinearLayout root;

    @NonNull
    public final EditText searchInput;

    @NonNull
    public final ImageButton searchButton;

    @NonNull
    public final ImageButton clearButton;

    /**
     * A binding, not a view. Call swipeRefresh.getRoot() for the refresh layout itself, or use
     * swipeRefresh.recyclerView for the list.
     */
    @NonNull
    public final SwipeRefreshBinding swipeRefresh;

    @NonNull
    public final ConstraintLayout contentLayout;

    /**
     * searchButton and clearButton are both ImageButtons, so only argument order keeps them apart.
     * Swapping them compiles without error.
     */
    public SearchBarBinding2(
            @NonNull LinearLayout root,
            @NonNull EditText searchInput,
            @NonNull ImageButton searchButton,
            @NonNull ImageButton clearButton,
            @NonNull SwipeRefreshBinding swipeRefresh,
            @NonNull ConstraintLayout contentLayout) {
        this.root = root;
        this.searchInput = searchInput;
        this.searchButton = searchButton;
        this.clearButton = clearButton;
        this.swipeRefresh = swipeRefresh;
        this.contentLayout = contentLayout;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.root;
    }
}
