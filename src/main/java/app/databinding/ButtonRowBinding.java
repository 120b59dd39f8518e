/*
 * Pairs a LinearLayout root with one Button from the same layout. The constructor stores both, and
 * getRoot returns the root widened to View, as the ViewBinding interface requires.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ButtonRowBinding implements ViewBinding {

    @NonNull
    public final LinearLayout root;

    @NonNull
    public final Button button;

    public ButtonRowBinding(
            @NonNull LinearLayout root,
            @NonNull Button button) {
        this.root = root;
        this.button = button;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.root;
    }
}
