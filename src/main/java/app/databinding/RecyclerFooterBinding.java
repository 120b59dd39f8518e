/*
 * Binds a ConstraintLayout root holding a footer Button, a ScrollRecyclerView list and a TextView
 * label, so a list screen can reach the list, its label and its button through fields.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import kr.co.quavorix.brandi_app.app.view.ScrollRecyclerView;

public final class RecyclerFooterBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final Button footerButton;

    @NonNull
    public final ScrollRecyclerView list;

    @NonNull
    public final TextView label;

    /**
     * Arguments must follow the order Button, ScrollRecyclerView, TextView; because each type
     * differs, the compiler rejects a swap.
     */
    public RecyclerFooterBinding(@NonNull ConstraintLayout rootView,
                                 @NonNull Button footerButton, @NonNull ScrollRecyclerView list,
                                 @NonNull TextView label) {
        this.rootView = rootView;
        this.footerButton = footerButton;
        this.list = list;
        this.label = label;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
