/*
 * Binds a filter bar layout. bind looks up each required child by ID, stops at the first one that
 * is absent and throws with that ID's resource name; otherwise it builds the binding from the
 * views it found. The root must be a ConstraintLayout, because bind casts it to one.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brandicorp.brandi3.R;

public final class FilterBarBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout filterContainer;

    @NonNull
    public final TextView filterCount;

    @NonNull
    public final TextView orderText;

    @NonNull
    public final TextView photoReviewText;

    @NonNull
    public final View bottomLine;

    public FilterBarBinding(@NonNull ConstraintLayout rootView,
                            @NonNull ConstraintLayout filterContainer,
                            @NonNull TextView filterCount, @NonNull TextView orderText,
                            @NonNull TextView photoReviewText, @NonNull View bottomLine) {
        this.rootView = rootView;
        this.filterContainer = filterContainer;
        this.filterCount = filterCount;
        this.orderText = orderText;
        this.photoReviewText = photoReviewText;
        this.bottomLine = bottomLine;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static FilterBarBinding bind(@NonNull View rootView) {
        // id always holds the ID currently being looked up, so when a lookup fails and control
        // breaks out of the labeled block, the message names exactly that view.
        int id;
        missingId: {
            id = R.id.cl_filter;
            ConstraintLayout filterContainer = ViewBindings.findChildViewById(rootView, id);
            if (filterContainer == null) {
                break missingId;
            }

            // The cast comes after the first lookup, so a missing cl_filter is reported as a
            // NullPointerException before a root that is not a ConstraintLayout could raise
            // ClassCastException.
            ConstraintLayout rootLayout = (ConstraintLayout) rootView;

            // tv_filter must be present for bind to succeed, though the binding keeps no field for
            // it.
            id = R.id.tv_filter;
            TextView filterText = ViewBindings.findChildViewById(rootView, id);
            if (filterText == null) {
                break missingId;
            }

            id = R.id.tv_filter_count;
            TextView filterCount = ViewBindings.findChildViewById(rootView, id);
            if (filterCount == null) {
                break missingId;
            }

            id = R.id.tvOrder;
            TextView orderText = ViewBindings.findChildViewById(rootView, id);
            if (orderText == null) {
                break missingId;
            }

            id = R.id.tvPhotoReviewFilter;
            TextView photoReviewText = ViewBindings.findChildViewById(rootView, id);
            if (photoReviewText == null) {
                break missingId;
            }

            id = R.id.view_filter_bottom_line;
            View bottomLine = ViewBindings.findChildViewById(rootView, id);
            if (bottomLine == null) {
                break missingId;
            }

            return new FilterBarBinding(rootLayout, filterContainer,
                    filterCount, orderText, photoReviewText, bottomLine);
        }
        // Reached only through a break. getResourceName turns the numeric ID into its full
        // package:type/entry name; for example, a missing tvOrder puts the entry name tvOrder into
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
