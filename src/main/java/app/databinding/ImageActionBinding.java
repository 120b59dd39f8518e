/*
 * Groups a LinearLayout root with two Buttons, a SimpleDraweeView image and a TextView, so a
 * screen can reach each view through a field without lookups.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;

public final class ImageActionBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final Button firstButton;

    @NonNull
    public final Button secondButton;

    @NonNull
    public final SimpleDraweeView photo;

    @NonNull
    public final TextView text;

    /**
     * firstButton and secondButton are both Button, so only argument order tells them apart, and
     * passing them swapped compiles silently.
     */
    public ImageActionBinding(@NonNull LinearLayout rootView, @NonNull Button firstButton,
                              @NonNull Button secondButton, @NonNull SimpleDraweeView photo,
                              @NonNull TextView text) {
        this.rootView = rootView;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.photo = photo;
        this.text = text;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
