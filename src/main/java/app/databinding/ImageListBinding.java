/*
 * Binds a ConstraintLayout root that contains an ImageView and a ListView, giving callers direct
 * access to both without lookups.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ImageListBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView image;

    /**
     * This is the framework ListView, which takes a ListAdapter, not a RecyclerView.
     */
    @NonNull
    public final ListView list;

    public ImageListBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView image,
                            @NonNull ListView list) {
        this.rootView = rootView;
        this.image = image;
        this.list = list;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
