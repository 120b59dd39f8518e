/*
 * Pairs a LinearLayout root with a ScrollRecyclerView list, so callers configure the list through
 * a field and return the root through getRoot.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import kr.co.quavorix.brandi_app.app.view.ScrollRecyclerView;

public final class ScrollListBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ScrollRecyclerView list;

    public ScrollListBinding(@NonNull LinearLayout rootView,
                             @NonNull ScrollRecyclerView list) {
        this.rootView = rootView;
        this.list = list;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
