/*
 * Holds a rounded root and a RecyclerView, both given to the constructor; getRoot returns the
 * rounded root.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import kr.co.quavorix.brandi_app.app.view.round.RoundLayout;

public final class RecyclerListBinding implements ViewBinding {
    @NonNull public final RoundLayout rootLayout;
    /**
     * Stored as given; this class sets no adapter or layout manager.
     */
    @NonNull public final RecyclerView recyclerView;

    public RecyclerListBinding(
            @NonNull RoundLayout rootLayout,
            @NonNull RecyclerView recyclerView) {
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
