/*
 * Epoxy model for the delivery request notification row; it adds bind checks, equality and a
 * layout on top of DeliveryRequestModel. Equality and hashing use the ship address bean, the
 * delivery request option and only whether a controller is set, and Epoxy relies on these to tell
 * changed rows from unchanged ones when diffing. The bind hooks check that the model was not
 * altered after being added, and the visibility hooks do nothing.
 */
package app.epoxy;

import brandi.response.DeliveryBeans;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.GeneratedModel;
import com.brandicorp.brandi3.R;

public final class DeliveryRequestNotificationEpoxyModel extends DeliveryRequestModel implements GeneratedModel<DeliveryRequestModel.DeliveryRequestHolder> {
    @Override
    public final void onVisibilityStateChanged(int visibilityState, final DeliveryRequestModel.DeliveryRequestHolder holder) {
    }

    @Override
    public final void unbind(final DeliveryRequestModel.DeliveryRequestHolder holder) {
        super.unbind(holder);
    }

    @Override
    public final void handlePostBind(final DeliveryRequestModel.DeliveryRequestHolder holder, final int position) {
        // Checks, with this message, that binding at this position did not change the model.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public final void handlePreBind(final com.airbnb.epoxy.EpoxyViewHolder epoxyViewHolder, final DeliveryRequestModel.DeliveryRequestHolder holder, final int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public final void addTo(EpoxyController epoxyController) {
        // The parent add runs first, then the debug validation for the same controller.
        super.addTo(epoxyController);
        addWithDebugValidation(epoxyController);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof DeliveryRequestNotificationEpoxyModel) || !super.equals(obj)) {
            return false;
        }
        DeliveryRequestNotificationEpoxyModel deliveryRequestNotificationEpoxyModel = (DeliveryRequestNotificationEpoxyModel) obj;
        DeliveryBeans.DataEntity.ShipAddressBean shipAddressBean = this.request;
        if (shipAddressBean == null ? deliveryRequestNotificationEpoxyModel.request != null : !shipAddressBean.equals(deliveryRequestNotificationEpoxyModel.request)) {
            return false;
        }
        DeliveryBeans.DataEntity.InfoBean.DeliveryRequestsBean deliveryRequestsBean = this.option;
        if (deliveryRequestsBean == null ? deliveryRequestNotificationEpoxyModel.option != null : !deliveryRequestsBean.equals(deliveryRequestNotificationEpoxyModel.option)) {
            return false;
        }
        // The controller is compared only by whether it is null, so two models with different
        // controllers can still be equal.
        if ((this.controller == null) != (deliveryRequestNotificationEpoxyModel.controller == null)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hashCode = super.hashCode() * 28629151;
        DeliveryBeans.DataEntity.ShipAddressBean shipAddressBean = this.request;
        int i = 0;
        int hashCode2 = (hashCode + (shipAddressBean != null ? shipAddressBean.hashCode() : 0)) * 31;
        DeliveryBeans.DataEntity.InfoBean.DeliveryRequestsBean deliveryRequestsBean = this.option;
        if (deliveryRequestsBean != null) {
            i = deliveryRequestsBean.hashCode();
        }
        // Each field is folded in with factor 31 after the parent hash is scaled, and int overflow
        // wraps. Example: with a null request and option and a controller set, parent hash h gives
        // ((h*28629151)*31)*31 + 1.
        return ((hashCode2 + i) * 31) + (this.controller != null ? 1 : 0);
    }

    @Override
    public final int getDefaultLayout() {
        return R.layout.epoxy_item_delivery_request_notification;
    }

    @Override
    public final void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, final DeliveryRequestModel.DeliveryRequestHolder holder) {
    }

    @Override
    public final String toString() {
        // The labels name the bean types rather than the fields request and option.
        return "DeliveryRequestNotificationEpoxyItem_{shipAddressBean=" + this.request + ", deliveryRequestsBean=" + this.option + "}" + super.toString();
    }
}
