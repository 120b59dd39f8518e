/*
 * Holds a RelativeLayout root, a drawee thumbnail image, a second RelativeLayout and a name text.
 * The caller passes all of them to the constructor, and getRoot returns the root RelativeLayout.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;

public final class ImageItemBinding implements ViewBinding {
    @NonNull public final RelativeLayout rootLayout;
    @NonNull public final SimpleDraweeView thumbnailImage;
    /**
     * Has the same type as rootLayout, so only its constructor position tells the two apart;
     * getRoot returns rootLayout, never this one.
     */
    @NonNull public final RelativeLayout infoLayout;
    @NonNull public final TextView nameText;

    public ImageItemBinding(
            @NonNull RelativeLayout rootLayout,
            @NonNull SimpleDraweeView thumbnailImage,
            @NonNull RelativeLayout infoLayout,
            @NonNull TextView nameText) {
        this.rootLayout = rootLayout;
        this.thumbnailImage = thumbnailImage;
        this.infoLayout = infoLayout;
        this.nameText = nameText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
