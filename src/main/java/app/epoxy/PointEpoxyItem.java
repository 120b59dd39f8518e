/*
 * Shows one point history entry, held in a PointListItem, in an Epoxy list through the
 * epoxy_item_point layout and PointHistoryHolder. The pointItem setter marks the model as mutated
 * before it stores the value. When added to a controller the row records its hash, then compares
 * it before and after each bind; the same hash and equals tell whether two rows differ. Only
 * pointItem and the superclass state feed these checks.
 */
package app.epoxy;

import app.base.ui.ViewBindingHolder;
import brandi.response.PointListItem;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.brandicorp.brandi3.R;

public final class PointEpoxyItem extends PointHistoryModel implements GeneratedModel<PointHistoryModel.PointHistoryHolder> {

    @Override
    public final void onVisibilityStateChanged(int visibilityState, final PointHistoryModel.PointHistoryHolder holder) {
        PointHistoryHolder pointHistoryHolder = (PointHistoryHolder) holder;
    }

    @Override
    public final void unbind(final PointHistoryModel.PointHistoryHolder viewBindingHolder) {
        super.unbind((PointHistoryHolder) viewBindingHolder);
    }

    @Override
    public final void handlePostBind(final PointHistoryModel.PointHistoryHolder itemHolder, final int position) {
        PointHistoryHolder pointHistoryHolder = (PointHistoryHolder) itemHolder;
        // Compares the current hashCode with the one recorded when the row was added, and reports
        // this message if a field changed during bind.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public final void handlePreBind(final com.airbnb.epoxy.EpoxyViewHolder epoxyViewHolder, final PointHistoryModel.PointHistoryHolder itemHolder, final int position) {
        PointHistoryHolder pointHistoryHolder = (PointHistoryHolder) itemHolder;
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public final void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Runs after super.addTo, so the hash recorded matches the state the controller holds.
        addWithDebugValidation(controller);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj != this) {
            if (!(obj instanceof PointEpoxyItem)) {
                return false;
            }
            if (!super.equals(obj)) {
                return false;
            }
            PointEpoxyItem pointEpoxyItem = (PointEpoxyItem) obj;
            PointListItem pointListItem = this.pointItem;
            // Compares through PointListItem.equals, so that class's own equals defines when two
            // rows hold the same entry.
            return pointListItem == null ? pointEpoxyItem.pointItem == null : pointListItem.equals(pointEpoxyItem.pointItem);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        PointListItem pointListItem = this.pointItem;
        // Example: super hash 1 and a null pointItem give 28629151. A non-null item adds its own
        // hashCode, and the sum wraps around on int overflow.
        return (super.hashCode() * 28629151) + (pointListItem != null ? pointListItem.hashCode() : 0);
    }

    public final PointEpoxyItem pointItem(PointListItem pointItem) {
        // onMutation runs before the field changes, so Epoxy's validation can throw for a model
        // already added to a controller while its value is still unchanged.
        onMutation();
        this.pointItem = pointItem;
        return this;
    }

    @Override
    public final int getDefaultLayout() {
        return R.layout.epoxy_item_point;
    }

    @Override
    public final void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, final PointHistoryModel.PointHistoryHolder itemHolder) {
        PointHistoryHolder pointHistoryHolder = (PointHistoryHolder) itemHolder;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("PointEpoxyItem_{dataBean=");
        // pointItem is printed under the label dataBean.
        sb.append(this.pointItem);
        sb.append("}");
        sb.append(super.toString());
        return sb.toString();
    }
}
