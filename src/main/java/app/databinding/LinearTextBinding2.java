/*
 * Keeps a LinearLayout root and one TextView, both final and set in the constructor. getRoot
 * returns the root widened to View.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LinearTextBinding2 implements ViewBinding {

    @NonNull
    public final LinearLayout root;

    @NonNull
    public final TextView textView;

    public LinearTextBinding2(
            @NonNull LinearLayout root,
            @NonNull TextView textView) {
        this.root = root;
        this.textView = textView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.root;
    }
}
