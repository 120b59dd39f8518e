/*
 * Holds a ConstraintLayout root with an icon image and a label text, each given to the
 * constructor; getRoot returns the ConstraintLayout.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ImageTextBinding implements ViewBinding {
    @NonNull public final ConstraintLayout rootLayout;
    /**
     * Typed as ImageView, so an ImageButton or another subclass may also be passed.
     */
    @NonNull public final ImageView iconImage;
    @NonNull public final TextView labelText;

    public ImageTextBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull ImageView iconImage,
            @NonNull TextView labelText) {
        this.rootLayout = rootLayout;
        this.iconImage = iconImage;
        this.labelText = labelText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
