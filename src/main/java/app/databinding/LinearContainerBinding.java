/*
 * Holds a single LinearLayout given to the constructor and returns it as the root.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LinearContainerBinding implements ViewBinding {
    @NonNull public final LinearLayout rootLayout;

    /**
     * The only field, so getRoot and rootLayout always refer to the same view.
     */
    public LinearContainerBinding(@NonNull LinearLayout rootLayout) {
        this.rootLayout = rootLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
