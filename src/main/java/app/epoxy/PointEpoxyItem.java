package app.epoxy;

import app.base.ui.ViewBindingHolder;
import brandi.response.PointListItem;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.brandicorp.brandi3.R;

/**
 * Epoxy model for one point history entry, bound to PointHistoryHolder. Equality delegates to
 * PointListItem.equals, so how finely rows are diffed follows that class's own equals and
 * hashCode.
 */
public final class PointEpoxyItem extends PointHistoryModel implements GeneratedModel<PointHistoryModel.PointHistoryHolder> {

    @Override
    public final void u(int i, EpoxyHolder holder) {
        PointHistoryHolder pointHistoryHolder = (PointHistoryHolder) holder;
    }

    @Override
    public final void v(ViewBindingHolder viewBindingHolder) {
        super.v((PointHistoryHolder) viewBindingHolder);
    }

    @Override
    public final void a(int i, Object obj) {
        PointHistoryHolder pointHistoryHolder = (PointHistoryHolder) obj;
        w(i, "The model was changed during the bind call.");
    }

    @Override
    public final void c(int i, Object obj) {
        PointHistoryHolder pointHistoryHolder = (PointHistoryHolder) obj;
        w(i, "The model was changed between being added to the controller and being bound.");
    }

    @Override
    public final void d(EpoxyController controller) {
        controller.addInternal(this);
        // addInternal runs before e, so the model is already in the controller at that point.
        e(controller);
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
            // A null pointItem matches only another null pointItem.
            return pointListItem == null ? pointEpoxyItem.pointItem == null : pointListItem.equals(pointEpoxyItem.pointItem);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        PointListItem pointListItem = this.pointItem;
        // A null pointItem contributes 0. The pointItem hash must stay consistent with its equals
        // for the diff to hold.
        return (super.hashCode() * 28629151) + (pointListItem != null ? pointListItem.hashCode() : 0);
    }

    @Override
    public final int k() {
        return R.layout.epoxy_item_point;
    }

    @Override
    public final void t(float f, float f2, int i, int i2, Object obj) {
        PointHistoryHolder pointHistoryHolder = (PointHistoryHolder) obj;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("PointEpoxyItem_{dataBean=");
        sb.append(this.pointItem);
        sb.append("}");
        sb.append(super.toString());
        return sb.toString();
    }

    @Override
    public final void u(int i, Object obj) {
        PointHistoryHolder pointHistoryHolder = (PointHistoryHolder) obj;
    }

    @Override
    public final void v(Object obj) {
        super.v((PointHistoryHolder) obj);
    }

    @Override
    public final void z(EpoxyHolder holder) {
        PointHistoryHolder pointHistoryHolder = (PointHistoryHolder) holder;
    }
}
