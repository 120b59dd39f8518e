/*
 * Holds a LinearLayout root with a title text, a close button, a subtitle text and a count text.
 * All are given to the constructor, and getRoot returns the LinearLayout.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ToolbarBinding implements ViewBinding {
    @NonNull public final LinearLayout rootLayout;
    @NonNull public final TextView titleText;
    /**
     * Comes between the title and subtitle texts in the constructor, so the three text arguments
     * are not consecutive.
     */
    @NonNull public final ImageButton closeButton;
    @NonNull public final TextView subtitleText;
    @NonNull public final TextView countText;

    public ToolbarBinding(
            @NonNull LinearLayout rootLayout,
            @NonNull TextView titleText,
            @NonNull ImageButton closeButton,
            @NonNull TextView subtitleText,
            @NonNull TextView countText) {
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.closeButton = closeButton;
        this.subtitleText = subtitleText;
        this.countText = countText;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the LinearLayout root; the texts and the button are reached only through their
        // own fields.
        return rootLayout;
    }
}
