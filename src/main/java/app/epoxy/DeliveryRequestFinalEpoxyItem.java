/*
 * Epoxy model for the final delivery request row, using the epoxy_item_delivery_request_final
 * layout and the request-modify holder. Equality and hashing check the delivery request mode by
 * value but the click listener only by whether it is null. As a result, changing the mode makes
 * Epoxy rebind the row, while swapping one listener for another does not. The other overrides add
 * Epoxy's validation checks around add and bind.
 */
package app.epoxy;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.brandicorp.brandi3.R;

import app.base.ui.ViewBindingHolder;
import kr.co.quavorix.brandi_app.app.page.order_request_frag.RequestModifyFragment.DeliveryRequestType;

public final class DeliveryRequestFinalEpoxyItem extends RequestModifyEpoxyModel implements GeneratedModel<RequestModifyEpoxyModel.RequestModifyHolder> {
    @Override
    public final void onVisibilityStateChanged(int position, final RequestModifyEpoxyModel.RequestModifyHolder holder) {
    }

    @Override
    public final void unbind(final RequestModifyEpoxyModel.RequestModifyHolder holder) {
        super.unbind((RequestModifyEpoxyModel.RequestModifyHolder) holder);
    }

    @Override
    public final void handlePostBind(final RequestModifyEpoxyModel.RequestModifyHolder holder, final int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public final void handlePreBind(final com.airbnb.epoxy.EpoxyViewHolder epoxyViewHolder, final RequestModifyEpoxyModel.RequestModifyHolder holder, final int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public final void addTo(EpoxyController contains) {
        super.addTo(contains);
        // Registers the model after the parent addTo so later bind checks can spot changes made
        // after adding.
        addWithDebugValidation(contains);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DeliveryRequestFinalEpoxyItem) || !super.equals(o)) {
            return false;
        }
        DeliveryRequestFinalEpoxyItem that = (DeliveryRequestFinalEpoxyItem) o;
        DeliveryRequestType deliveryRequestType = this.mode;
        // Null-safe mode comparison: two null modes match, and a null never matches a set mode.
        if (deliveryRequestType == null ? that.mode == null : deliveryRequestType.equals(that.mode)) {
            // Only reached when the modes match. After that, the click listeners must agree only
            // on being null or set.
            return (this.clickListener == null) == (that.clickListener == null);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // mode contributes its own hash, or 0 when null.
        int result = (28629151 * super.hashCode()) + (this.mode != null ? this.mode.hashCode() : 0);
        // Example: with mode null and a listener set, result is the scaled parent hash, and the
        // return value is 31 × result + 1.
        return (31 * result) + (this.clickListener != null ? 1 : 0);
    }

    @Override
    public final int getDefaultLayout() {
        return R.layout.epoxy_item_delivery_request_final;
    }

    @Override
    public final void onVisibilityChanged(float x, float y, int w, int h, final RequestModifyEpoxyModel.RequestModifyHolder holder) {
    }

    @Override
    public final String toString() {
        // Prints the mode under the label type. The click listener is left out.
        return "DeliveryRequestFinalEpoxyItem_{type=" + this.mode + "}" + super.toString();
    }
}
