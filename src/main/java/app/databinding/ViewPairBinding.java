/*
 * Pairs a plain View root with a second plain View, without widget-specific types, and returns the
 * root through getRoot for the ViewBinding contract.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ViewPairBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final View topView;

    public ViewPairBinding(@NonNull View rootView, @NonNull View topView) {
        this.rootView = rootView;
        this.topView = topView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
