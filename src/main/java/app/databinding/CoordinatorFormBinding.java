/*
 * Holds the views of a layout under a CoordinatorLayout root: a Button, an EditText, two TextViews
 * and a nested swipe-refresh binding. The constructor stores them in parameter order, and getRoot
 * returns the coordinator root.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

public final class CoordinatorFormBinding implements ViewBinding {

    @NonNull
    public final CoordinatorLayout root;

    @NonNull
    public final Button submitButton;

    @NonNull
    public final EditText inputText;

    /**
     * This is a nested binding, not a view. Reach the list through swipeRefresh.recyclerView and
     * the refresh layout through its getRoot.
     */
    @NonNull
    public final SwipeRefreshBinding swipeRefresh;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView descriptionText;

    public CoordinatorFormBinding(
            @NonNull CoordinatorLayout root,
            @NonNull Button submitButton,
            @NonNull EditText inputText,
            @NonNull SwipeRefreshBinding swipeRefresh,
            @NonNull TextView titleText,
            @NonNull TextView descriptionText) {
        this.root = root;
        this.submitButton = submitButton;
        this.inputText = inputText;
        this.swipeRefresh = swipeRefresh;
        // titleText and descriptionText are both TextViews, so passing their arguments in swapped
        // order still compiles.
        this.titleText = titleText;
        this.descriptionText = descriptionText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.root;
    }
}
