/*
 * Holds direct references to one row layout's views (a ConstraintLayout root, a nested
 * ConstraintLayout named row, a Button and a TextView) so callers reach them through final fields
 * instead of repeated lookups.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ActionRowBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final Button button;

    @NonNull
    public final ConstraintLayout row;

    @NonNull
    public final TextView label;

    public ActionRowBinding(@NonNull ConstraintLayout rootView, @NonNull Button button,
                            @NonNull ConstraintLayout row, @NonNull TextView label) {
        this.rootView = rootView;
        this.button = button;
        this.row = row;
        this.label = label;
    }

    /**
     * Satisfies ViewBinding by returning the outer layout rather than the nested row, so whatever
     * attaches this binding gets the whole tree.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
