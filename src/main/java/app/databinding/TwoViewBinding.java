/*
 * Holds two plain views given by the caller and returns the first as the root.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class TwoViewBinding implements ViewBinding {
    @NonNull public final View firstView;
    @NonNull public final View secondView;

    public TwoViewBinding(
            @NonNull View firstView,
            @NonNull View secondView) {
        this.firstView = firstView;
        this.secondView = secondView;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns firstView; secondView is reached only through its own field.
        return firstView;
    }
}
