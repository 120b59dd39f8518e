/*
 * Binds a RelativeLayout root holding a RecyclerView and a header TextView, so callers can set the
 * header text and configure the list directly.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class RecyclerHeaderBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final RecyclerView list;

    @NonNull
    public final TextView header;

    /**
     * The list comes before the header in the argument order.
     */
    public RecyclerHeaderBinding(@NonNull RelativeLayout rootView,
                                 @NonNull RecyclerView list, @NonNull TextView header) {
        this.rootView = rootView;
        this.list = list;
        this.header = header;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
