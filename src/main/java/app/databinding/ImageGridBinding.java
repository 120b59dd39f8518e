/*
 * Holds a rounded root and three image views supplied by the caller, stored in constructor order;
 * getRoot returns the rounded root.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import kr.co.quavorix.brandi_app.app.view.round.RoundLayout;

public final class ImageGridBinding implements ViewBinding {
    @NonNull public final RoundLayout rootLayout;
    /**
     * The images fill imageOne, imageTwo and imageThree from the second, third and fourth
     * constructor arguments, so swapping two arguments swaps which view each name holds.
     */
    @NonNull public final ImageView imageOne;
    @NonNull public final ImageView imageTwo;
    @NonNull public final ImageView imageThree;

    public ImageGridBinding(
            @NonNull RoundLayout rootLayout,
            @NonNull ImageView imageOne,
            @NonNull ImageView imageTwo,
            @NonNull ImageView imageThree) {
        this.rootLayout = rootLayout;
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.imageThree = imageThree;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
