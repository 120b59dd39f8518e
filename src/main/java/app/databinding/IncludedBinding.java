package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of a layout included in another one (the search toolbar's toolbarInclude). Its container
 * view is the one the page asks to lay out again.
 */
public final class IncludedBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final View container;

    public IncludedBinding(@NonNull View rootView, @NonNull View container) {
        this.rootView = rootView;
        this.container = container;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
