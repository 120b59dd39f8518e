/*
 * Epoxy model for the delivery-request list row layout, adding a ship address, a delivery option
 * and a request type to the base DeliveryRequestListModel. Each chained setter calls onMutation
 * before it writes, so Epoxy's validation can reject a change once the model is in a controller.
 * addTo records the model's state, and the pre-bind and post-bind hooks check that state has not
 * moved since. equals and hashCode cover the three fields on top of the inherited ones, and Epoxy
 * diffing uses them to decide which rows rebind.
 */
package app.epoxy;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.brandicorp.brandi3.R;

import app.base.ui.ViewBindingHolder;
import brandi.response.DeliveryBeans;
import kr.co.quavorix.brandi_app.app.page.order_request_frag.RequestModifyFragment;

public final class DeliveryRequestListEpoxyItem extends DeliveryRequestListModel implements GeneratedModel<DeliveryRequestListModel.DeliveryRequestHolder> {
    @Override
    public final void unbind(ViewBindingHolder holder) {
        // The cast narrows the generic holder to this model's holder type, so any other holder
        // class fails here with a ClassCastException.
        super.unbind((DeliveryRequestListModel.DeliveryRequestHolder) holder);
    }

    @Override
    public final void handlePostBind(DeliveryRequestListModel.DeliveryRequestHolder holder, int position) {
        // Runs right after bind, so a setter called from inside the bind code changes the state
        // and trips this check.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public final void handlePreBind(EpoxyViewHolder epoxyViewHolder, DeliveryRequestListModel.DeliveryRequestHolder holder, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    // Adds this model to the controller, with debug validation.
    @Override
    public final void addTo(EpoxyController controller) {
        // addInternal (super.addTo) runs before the validation, so it sees the model already added.
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    /**
     * Overridden only to return this type, so id can be chained with the setters below.
     */
    public final DeliveryRequestListEpoxyItem id(CharSequence id) {
        super.id(id);
        return this;
    }

    public final DeliveryRequestListEpoxyItem deliveryInfo(DeliveryBeans.DataEntity.ShipAddressBean value) {
        // Must run before the write, so a model already added to a controller fails before its
        // state changes.
        onMutation();
        this.deliveryInfo = value;
        return this;
    }

    public final DeliveryRequestListEpoxyItem deliveryOption(DeliveryBeans.DataEntity.InfoBean value) {
        onMutation();
        this.deliveryOption = value;
        return this;
    }

    public final DeliveryRequestListEpoxyItem requestType(RequestModifyFragment.DeliveryRequestType value) {
        onMutation();
        this.requestType = value;
        return this;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this)
            return true;
        if (!(other instanceof DeliveryRequestListEpoxyItem))
            return false;
        if (!super.equals (other))
            return false;
        DeliveryRequestListEpoxyItem that = (DeliveryRequestListEpoxyItem) other;
        // A null field matches only another null; one null and one set fail here, and when both
        // are set the next check compares them with equals.
        if ((deliveryInfo == null) != (that.deliveryInfo == null)) {
            return false;
        }
        if (deliveryInfo != null ? !deliveryInfo.equals (that.deliveryInfo)
                : that.deliveryInfo != null) {
            return false;
        }
        if ((deliveryOption == null) != (that.deliveryOption == null)) {
            return false;
        }
        if (deliveryOption != null ? !deliveryOption.equals (that.deliveryOption)
                : that.deliveryOption != null) {
            return false;
        }
        if ((requestType == null) != (that.requestType == null)) {
            return false;
        }
        if (requestType != null ? !requestType.equals (that.requestType)
                : that.requestType != null) {
            return false;
        }
        return true;
    }
    
    /**
     * 923521 is 31^4, so the inherited hash is stepped past four empty slots before deliveryInfo
     * is mixed in.
     */
    @Override
    public int hashCode() {
        // Multipliers above 31 skip slots that are always empty.
        int result = super.hashCode() * 923521;
        result = 31 * result + (deliveryInfo != null ? deliveryInfo.hashCode() : 0);
        result = 31 * result + (deliveryOption != null ? deliveryOption.hashCode() : 0);
        result = 31 * result + (requestType != null ? requestType.hashCode() : 0);
        return result;
    }

    @Override
    public final int getDefaultLayout() {
        return R.layout.epoxy_item_delivery_request_list;
    }

    /**
     * Both visibility callbacks are empty, so this row ignores visibility changes.
     */
    @Override
    public final void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth,
            ViewBindingHolder holder) {
    }

    @Override
    public final String toString() {
        // The labels differ from the field names: shipAddressBean is deliveryInfo, infoBean is
        // deliveryOption and type is requestType.
        return "DeliveryRequestListEpoxyItem_{shipAddressBean=" + deliveryInfo + ", infoBean=" + deliveryOption
                + ", type=" + requestType + "}" + super.toString();
    }

    @Override
    public final void onVisibilityStateChanged(int visibilityState, ViewBindingHolder holder) {
    }
}
