/*
 * Epoxy model for a review-writing row, which adds the generated-model plumbing to
 * ReviewItemModel. Equality and hash cover the review data and only whether a click handler is
 * set, so Epoxy's diffing rebinds a row when its data changes but not when a different handler
 * replaces an existing one. The pre- and post-bind hooks check that the model was not mutated
 * after it was added to a controller, and after addTo its state is recorded for those checks.
 */
package app.epoxy;

import android.annotation.SuppressLint;

import brandi.response.ReviewWriteData;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.GeneratedModel;
import com.brandicorp.brandi3.R;

@SuppressLint("NonConstantResourceId")
public final class MyReviewWriteEpoxyItem extends ReviewItemModel implements GeneratedModel<ReviewItemModel.ReviewViewHolder> {
    @Override
    public void onVisibilityStateChanged(int visibilityState, final ReviewItemModel.ReviewViewHolder holder) {
    }

    @Override
    public void unbind(final ReviewItemModel.ReviewViewHolder holder) {
        super.unbind(holder);
    }

    @Override
    public void handlePostBind(final ReviewItemModel.ReviewViewHolder holder, final int position) {
        // Catches a change made to the model by the bind code itself, after the pre-bind check
        // passed.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(final com.airbnb.epoxy.EpoxyViewHolder epoxyViewHolder, final ReviewItemModel.ReviewViewHolder holder, final int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Must follow super.addTo: it records the model's state for the bind checks above when the
        // controller has validation on.
        addWithDebugValidation(controller);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj != this) {
            if (obj instanceof MyReviewWriteEpoxyItem) {
                if (super.equals(obj)) {
                    ReviewItemModel reviewItemModel = (MyReviewWriteEpoxyItem) obj;
                    ReviewWriteData reviewWriteData = this.item;
                    if (reviewWriteData == null ? reviewItemModel.item != null : !reviewWriteData.equals(reviewItemModel.item)) {
                        return false;
                    }
                    // Only nullness is compared, so two items that each have some handler count as
                    // equal even if the handlers differ.
                    return (this.onClick == null) == (reviewItemModel.onClick == null);
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Example: with item and onClick both null the result is super.hashCode() × 28629151 × 31;
        // a set onClick adds 1, matching the nullness-only rule in equals.
        int hashCode = ((super.hashCode() * 28629151) + (this.item != null ? this.item.hashCode() : 0)) * 31;
        return hashCode + (this.onClick != null ? 1 : 0);
    }

    @Override
    public int getDefaultLayout() {
        return R.layout.f_item_1_my_page_alarm;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, final ReviewItemModel.ReviewViewHolder holder) {
    }

    @Override
    public String toString() {
        return "MyReviewWriteEpoxyItem_{reviewWriteData=" + this.item + "}" + super.toString();
    }
}
