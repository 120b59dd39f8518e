/*
 * Binds a horizontally scrolling tag row: a ConstraintLayout root, a CustomHorizontalScrollView, a
 * LinearLayout for tags and a bottom divider View. bind resolves hsv_tag, ll_tag and view_bottom
 * in that order and throws naming the first one that is missing.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brandicorp.brandi3.R;

import kr.co.quavorix.brandi_app.app.view.CustomHorizontalScrollView;

public final class TagScrollBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final CustomHorizontalScrollView tagScroll;

    @NonNull
    public final LinearLayout tagContainer;

    @NonNull
    public final View bottomDivider;

    public TagScrollBinding(@NonNull ConstraintLayout rootView,
                            @NonNull CustomHorizontalScrollView tagScroll,
                            @NonNull LinearLayout tagContainer, @NonNull View bottomDivider) {
        this.rootView = rootView;
        this.tagScroll = tagScroll;
        this.tagContainer = tagContainer;
        this.bottomDivider = bottomDivider;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static TagScrollBinding bind(@NonNull View rootView) {
        // id tracks the ID currently being looked up so the error after a break names it; for
        // example, if ll_tag is absent, id is R.id.ll_tag when the throw runs.
        int id;
        missingId: {
            id = R.id.hsv_tag;
            CustomHorizontalScrollView tagScroll = ViewBindings.findChildViewById(rootView, id);
            if (tagScroll == null) {
                break missingId;
            }

            id = R.id.ll_tag;
            LinearLayout tagContainer = ViewBindings.findChildViewById(rootView, id);
            if (tagContainer == null) {
                break missingId;
            }

            // The cast is placed after the first two lookups, so a missing hsv_tag or ll_tag is
            // reported before a wrong root type could raise ClassCastException.
            ConstraintLayout rootLayout = (ConstraintLayout) rootView;

            id = R.id.view_bottom;
            View bottomDivider = ViewBindings.findChildViewById(rootView, id);
            if (bottomDivider == null) {
                break missingId;
            }

            return new TagScrollBinding(rootLayout, tagScroll, tagContainer, bottomDivider);
        }
        // Turns the failed numeric ID into its full resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
