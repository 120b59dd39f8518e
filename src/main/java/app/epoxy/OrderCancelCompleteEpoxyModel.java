/*
 * Epoxy model for the order cancel complete row, built on OrderCancelCompleteModel. During binding
 * it checks that the model was not changed after being added. Besides the parent's state, it bases
 * equality, hashing and toString on the title alone. The visibility callbacks are empty, so this
 * row reacts to no visibility changes.
 */
package app.epoxy;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.GeneratedModel;
import com.brandicorp.brandi3.R;

public final class OrderCancelCompleteEpoxyModel extends OrderCancelCompleteModel implements GeneratedModel<OrderCancelCompleteModel.OrderCancelCompleteHolder> {
    @Override
    public final void onVisibilityStateChanged(int visibilityState, OrderCancelCompleteModel.OrderCancelCompleteHolder holder) {
    }

    @Override
    public final void unbind(OrderCancelCompleteModel.OrderCancelCompleteHolder holder) {
        super.unbind(holder);
    }

    @Override
    public final void handlePostBind(OrderCancelCompleteModel.OrderCancelCompleteHolder holder, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public final void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder epoxyViewHolder, OrderCancelCompleteModel.OrderCancelCompleteHolder holder, int position) {
        // Same check as after binding, but run before it, with its own message.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public final void addTo(EpoxyController epoxyController) {
        super.addTo(epoxyController);
        // Adds through the parent first, then runs the debug validation against the same
        // controller.
        addWithDebugValidation(epoxyController);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof OrderCancelCompleteEpoxyModel) || !super.equals(obj)) {
            return false;
        }
        OrderCancelCompleteEpoxyModel orderCancelCompleteEpoxyModel = (OrderCancelCompleteEpoxyModel) obj;
        String title = this.title;
        // Two null titles match; a null title never matches a non-null one.
        if (title == null ? orderCancelCompleteEpoxyModel.title != null : !title.equals(orderCancelCompleteEpoxyModel.title)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hashCode = super.hashCode() * 28629151;
        String title = this.title;
        // Example: parent hash h with a null title gives h*28629151; with a title, the title's
        // hash is added, and int overflow wraps.
        return hashCode + (title != null ? title.hashCode() : 0);
    }

    @Override
    public final int getDefaultLayout() {
        return R.layout.epoxy_item_order_cancel_complete;
    }

    @Override
    public final void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, OrderCancelCompleteModel.OrderCancelCompleteHolder holder) {
    }

    @Override
    public final String toString() {
        return "OrderCancelCompleteEpoxyItem_{title=" + this.title + "}" + super.toString();
    }
}
