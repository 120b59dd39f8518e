/*
 * Epoxy model for the comments input row, using the epoxy_item_comments_input layout. It adds
 * Epoxy's bind-time validation hooks plus equals and hashCode, which Epoxy's diff uses to decide
 * whether the row must be rebound. The only state of its own that it compares is whether
 * loadingState is set. The constructor passes the span size to the parent item.
 */
package app.epoxy;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.brandicorp.brandi3.R;

import app.base.ui.ViewBindingHolder;
import app.ui.items.MultiTypeItem;

public final class CommentsInputEpoxyItem extends MultiTypeItem implements GeneratedModel<ViewBindingHolder> {
    @Override
    public final void onVisibilityStateChanged(int position, final ViewBindingHolder holder) {
    }

    @Override
    public final void unbind(final ViewBindingHolder holder) {
        // Casts to CommentsInputHolder before calling the parent unbind. Any other holder type
        // throws ClassCastException.
        super.unbind((CommentsInputHolder) holder);
    }

    @Override
    public final void handlePostBind(final ViewBindingHolder holder, final int position) {
        // Checks that the model's state did not change while bind ran. It uses the state recorded
        // when the model was added.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public final void handlePreBind(final com.airbnb.epoxy.EpoxyViewHolder epoxyViewHolder, final ViewBindingHolder holder, final int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public final void addTo(EpoxyController contains) {
        // The parent addTo runs first. The model is then registered for debug validation, which
        // the pre- and post-bind checks compare against.
        super.addTo(contains);
        addWithDebugValidation(contains);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CommentsInputEpoxyItem) || !super.equals(o)) {
            return false;
        }
        CommentsInputEpoxyItem that = (CommentsInputEpoxyItem) o;
        // loadingState is compared only by whether it is null. Two models with different non-null
        // states are equal, so Epoxy sees no change between them.
        return (this.loadingState == null) == (that.loadingState == null);
    }

    @Override
    public final int hashCode() {
        // Matches equals: loadingState adds 1 when set and 0 when null, so equal models hash
        // alike.
        return (28629151 * super.hashCode()) + (this.loadingState != null ? 1 : 0);
    }

    @Override
    public final int getDefaultLayout() {
        return R.layout.epoxy_item_comments_input;
    }

    @Override
    public final void onVisibilityChanged(float x, float y, int w, int h, final ViewBindingHolder holder) {
    }

    @Override
    public final String toString() {
        return "CommentsInputEpoxyItem_{}" + super.toString();
    }

    public CommentsInputEpoxyItem(int spanSize) {
        super(spanSize);
    }
}
