/*
 * Shows a review filter title row with the epoxy_item_review_filter_title layout, built on
 * ReviewFilterTitleModel. The title setter calls onMutation before it writes. When added to a
 * controller the row records its hash, then compares it before and after bind. Only title and the
 * superclass state feed equals and hashCode, so these alone decide whether Epoxy sees the row as
 * changed.
 */
package app.epoxy;

import app.base.ui.ViewBindingHolder;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.brandicorp.brandi3.R;

public final class ReviewFilterTitleEpoxyItem extends ReviewFilterTitleModel implements GeneratedModel<ReviewFilterTitleModel.ReviewFilterTitleHolder> {

    @Override
    public final void onVisibilityStateChanged(int visibilityState, final ReviewFilterTitleModel.ReviewFilterTitleHolder holder) {
        ReviewFilterTitleHolder reviewFilterTitleHolder = (ReviewFilterTitleHolder) holder;
    }

    @Override
    public final void unbind(final ReviewFilterTitleModel.ReviewFilterTitleHolder viewBindingHolder) {
        super.unbind((ReviewFilterTitleHolder) viewBindingHolder);
    }

    @Override
    public final void handlePostBind(final ReviewFilterTitleModel.ReviewFilterTitleHolder itemHolder, final int position) {
        ReviewFilterTitleHolder reviewFilterTitleHolder = (ReviewFilterTitleHolder) itemHolder;
        // Compares the current hashCode with the one recorded on add, and reports this message if
        // title or the superclass state changed during bind.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public final void handlePreBind(final com.airbnb.epoxy.EpoxyViewHolder epoxyViewHolder, final ReviewFilterTitleModel.ReviewFilterTitleHolder itemHolder, final int position) {
        ReviewFilterTitleHolder reviewFilterTitleHolder = (ReviewFilterTitleHolder) itemHolder;
        // The same comparison, catching changes made after add but before the view was bound.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    public final ReviewFilterTitleEpoxyItem id(CharSequence id) {
        // Calls the superclass id setter, then returns this as ReviewFilterTitleEpoxyItem so title
        // can be chained after it.
        super.id(id);
        return this;
    }

    public final ReviewFilterTitleEpoxyItem title(String title) {
        // onMutation runs before the write, so Epoxy's validation can throw for a model already
        // added to a controller while title is still unchanged.
        onMutation();
        this.title = title;
        return this;
    }

    @Override
    public final void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Runs after super.addTo, so the recorded hash matches the state the controller holds.
        addWithDebugValidation(controller);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj != this) {
            if (!(obj instanceof ReviewFilterTitleEpoxyItem)) {
                return false;
            }
            if (!super.equals(obj)) {
                return false;
            }
            ReviewFilterTitleEpoxyItem reviewFilterTitleEpoxyItem = (ReviewFilterTitleEpoxyItem) obj;
            String title = this.title;
            // A null title equals only another null title; otherwise String.equals decides.
            return title == null ? reviewFilterTitleEpoxyItem.title == null : title.equals(reviewFilterTitleEpoxyItem.title);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String title = this.title;
        // Example: super hash 1 and title "ab" give 28629151 + (97 * 31 + 98) = 28629151 + 3105 =
        // 28632256.
        return (super.hashCode() * 28629151) + (title != null ? title.hashCode() : 0);
    }

    @Override
    public final int getDefaultLayout() {
        return R.layout.epoxy_item_review_filter_title;
    }

    @Override
    public final void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, final ReviewFilterTitleModel.ReviewFilterTitleHolder itemHolder) {
        ReviewFilterTitleHolder reviewFilterTitleHolder = (ReviewFilterTitleHolder) itemHolder;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ReviewFilterTitleEpoxyItem_{title=");
        // title is printed, followed by the superclass string.
        sb.append(this.title);
        sb.append("}");
        sb.append(super.toString());
        return sb.toString();
    }
}
