/*
 * Binds a ConstraintLayout root holding an ImageView and two TextViews, title and subtitle, so
 * callers set image and text directly through fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ImageLabelBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView image;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView subtitle;

    /**
     * title and subtitle are both TextView; only their position in the argument list sets their
     * meaning.
     */
    public ImageLabelBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView image,
                             @NonNull TextView title, @NonNull TextView subtitle) {
        this.rootView = rootView;
        this.image = image;
        this.title = title;
        this.subtitle = subtitle;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
