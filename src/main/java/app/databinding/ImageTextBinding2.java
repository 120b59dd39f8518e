/*
 * References a ConstraintLayout root with one ImageView and two TextViews, titleText and
 * subtitleText. The constructor takes them in that order, so swapping the two TextView arguments
 * compiles but puts each text in the other's field.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ImageTextBinding2 implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    public ImageTextBinding2(
            @NonNull ConstraintLayout root,
            @NonNull ImageView imageView,
            @NonNull TextView titleText,
            @NonNull TextView subtitleText) {
        this.root = root;
        this.imageView = imageView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.root;
    }
}
