/*
 * Describes one Epoxy list row that uses the epoxy_item_comment_more_load layout with
 * CommentMoreModel as its holder. When added to an EpoxyController it records its state, then
 * checks before and after each bind that this state has not changed. Equality and hashCode rest on
 * the superclass state plus whether onClick is set, so the two methods must stay in step.
 */
package app.epoxy;

import app.base.ui.ViewBindingHolder;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.brandicorp.brandi3.R;

public final class CommentMoreLoadEpoxyItem extends ActionItem implements GeneratedModel<CommentMoreModel> {

    @Override
    public final void onVisibilityStateChanged(int visibilityState, final CommentMoreModel holder) {
        CommentMoreModel commentMoreModel = (CommentMoreModel) holder;
    }

    @Override
    public final void unbind(final CommentMoreModel viewBindingHolder) {
        super.unbind((CommentMoreModel) viewBindingHolder);
    }

    @Override
    public final void handlePostBind(final CommentMoreModel itemHolder, final int position) {
        CommentMoreModel commentMoreModel = (CommentMoreModel) itemHolder;
        // Compares the current hashCode with the one recorded when the row was added, and reports
        // this message on a mismatch.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public final void handlePreBind(final com.airbnb.epoxy.EpoxyViewHolder epoxyViewHolder, final CommentMoreModel itemHolder, final int position) {
        CommentMoreModel commentMoreModel = (CommentMoreModel) itemHolder;
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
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
            if (!(obj instanceof CommentMoreLoadEpoxyItem)) {
                return false;
            }
            if (!super.equals(obj)) {
                return false;
            }
            CommentMoreLoadEpoxyItem commentMoreLoadEpoxyItem = (CommentMoreLoadEpoxyItem) obj;
            // Only whether onClick is set counts. Two rows with different non-null listeners are
            // equal, and swapping one listener for another leaves the hash unchanged.
            if ((this.onClick == null) != (commentMoreLoadEpoxyItem.onClick == null)) {
                return false;
            }
            return true;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Example: a super hash of 2 with onClick set gives 2 * 28629151 + 1 = 57258303. Larger
        // values wrap around on int overflow, which does no harm to hashing.
        return (super.hashCode() * 28629151) + (this.onClick != null ? 1 : 0);
    }

    @Override
    public final int getDefaultLayout() {
        return R.layout.epoxy_item_comment_more_load;
    }

    @Override
    public final void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, final CommentMoreModel itemHolder) {
        CommentMoreModel commentMoreModel = (CommentMoreModel) itemHolder;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("CommentMoreLoadEpoxyItem_{");
        sb.append("}");
        sb.append(super.toString());
        return sb.toString();
    }
}
