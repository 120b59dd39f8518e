/*
 * Epoxy model for the "more reviews" row, using the f_item_1_review_more layout and the
 * ReviewMoreHolder. The only field of its own that it compares is the onMoreClick callback,
 * checked just for being null or set. A new callback therefore does not make Epoxy's diff rebind
 * the row. The other overrides add the standard checks before and after bind and when the model is
 * added to a controller.
 */
package app.epoxy;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.brandicorp.brandi3.R;

public final class ReviewMoreEpoxyItem extends ReviewMoreModel implements GeneratedModel<ReviewMoreModel.ReviewMoreHolder> {
    @Override
    public final void unbind(ReviewMoreModel.ReviewMoreHolder holder) {
        // Passes the holder straight to the parent unbind.
        super.unbind(holder);
    }

    @Override
    public final void handlePostBind(ReviewMoreModel.ReviewMoreHolder holder, int position) {
        // Checks that the model was not changed while bind ran.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public final void handlePreBind(EpoxyViewHolder epoxyViewHolder, ReviewMoreModel.ReviewMoreHolder holder, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public final void addTo(EpoxyController contains) {
        super.addTo(contains);
        // Debug registration comes after the parent addTo so it records the state the model was
        // added with.
        addWithDebugValidation(contains);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ReviewMoreEpoxyItem) || !super.equals(o)) {
            return false;
        }
        ReviewMoreEpoxyItem that = (ReviewMoreEpoxyItem) o;
        // Two models with different non-null click callbacks are equal.
        return (this.onMoreClick == null) == (that.onMoreClick == null);
    }

    @Override
    public final int hashCode() {
        // The callback adds 1 when set and 0 when null, consistent with equals.
        return (28629151 * super.hashCode()) + (this.onMoreClick == null ? 0 : 1);
    }

    @Override
    public final int getDefaultLayout() {
        return R.layout.f_item_1_review_more;
    }

    @Override
    public final void onVisibilityChanged(float x, float y, int w, int h, ReviewMoreModel.ReviewMoreHolder holder) {
    }

    @Override
    public final String toString() {
        return "ReviewMoreDataEpoxyItem_{}" + super.toString();
    }

    @Override
    public final void onVisibilityStateChanged(int position, ReviewMoreModel.ReviewMoreHolder holder) {
    }
}
