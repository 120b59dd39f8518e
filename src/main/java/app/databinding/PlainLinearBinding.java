/*
 * Holds only a LinearLayout root with no child fields, so callers use getRoot or rootView to reach
 * any content.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class PlainLinearBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    public PlainLinearBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
