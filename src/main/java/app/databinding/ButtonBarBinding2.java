/*
 * Holds a LinearLayout root, an ImageButton, a nested swipe-refresh binding and a divider, each
 * stored once by the constructor. getRoot returns the root.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ButtonBarBinding2 implements ViewBinding {

    @NonNull
    public final LinearLayout root;

    @NonNull
    public final ImageButton imageButton;

    @NonNull
    public final SwipeRefreshBinding swipeRefresh;

    /**
     * Typed as a plain View, so only View members are available on it without a cast.
     */
    @NonNull
    public final View divider;

    public ButtonBarBinding2(
            @NonNull LinearLayout root,
            @NonNull ImageButton imageButton,
            @NonNull SwipeRefreshBinding swipeRefresh,
            @NonNull View divider) {
        this.root = root;
        this.imageButton = imageButton;
        this.swipeRefresh = swipeRefresh;
        this.divider = divider;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.root;
    }
}
