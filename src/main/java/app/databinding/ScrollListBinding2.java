/*
 * Holds a LinearLayout root and a ScrollRecyclerView, the same list type SwipeRefreshBinding
 * exposes. Both are final, and getRoot returns the LinearLayout.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import kr.co.quavorix.brandi_app.app.view.ScrollRecyclerView;

public final class ScrollListBinding2 implements ViewBinding {

    @NonNull
    public final LinearLayout root;

    @NonNull
    public final ScrollRecyclerView recyclerView;

    public ScrollListBinding2(
            @NonNull LinearLayout root,
            @NonNull ScrollRecyclerView recyclerView) {
        this.root = root;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.root;
    }
}
