/*
 * Wraps just a RelativeLayout root with no child views bound. getRoot returns it typed as View.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class RelativeLayoutBinding implements ViewBinding {

    @NonNull
    public final RelativeLayout root;

    public RelativeLayoutBinding(
            @NonNull RelativeLayout root) {
        this.root = root;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.root;
    }
}
