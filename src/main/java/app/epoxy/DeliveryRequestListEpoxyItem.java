package app.epoxy;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.brandicorp.brandi3.R;

import app.base.ui.ViewBindingHolder;

/**
 * Delivery request item whose own state is three fields, each compared by value and allowed to be
 * null.
 */
public final class DeliveryRequestListEpoxyItem extends DeliveryRequestListModel implements GeneratedModel<DeliveryRequestListModel.DeliveryRequestHolder> {
    @Override
    public final void u(int visibilityState, EpoxyHolder holder) {
    }

    @Override
    public final void v(ViewBindingHolder holder) {
        // The holder must be a DeliveryRequestHolder, or the cast throws ClassCastException.
        super.v((DeliveryRequestListModel.DeliveryRequestHolder) holder);
    }

    @Override
    public final void a(int position, Object holder) {
        w(position, "The model was changed during the bind call.");
    }

    @Override
    public final void c(int position, Object holder) {
        w(position, "The model was changed between being added to the controller and being bound.");
    }

    // Adds this model to the controller, with debug validation.
    @Override
    public final void d(EpoxyController controller) {
        // addInternal runs before e, so e sees the model already added.
        controller.addInternal(this);
        e(controller);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this)
            return true;
        // The class is final, so only this exact type can be equal; superclass fields are checked
        // next.
        if (!(other instanceof DeliveryRequestListEpoxyItem))
            return false;
        if (!super.equals (other))
            return false;
        DeliveryRequestListEpoxyItem that = (DeliveryRequestListEpoxyItem) other;
        // Null matches only null; non-null values are compared with their own equals.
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
    
    @Override
    public int hashCode() {
        // Multipliers above 31 skip slots that are always empty.
        int result = super.hashCode() * 923521;
        // After the 31-to-the-fourth start, each field steps by plain 31, so no slots are skipped
        // between the three.
        result = 31 * result + (deliveryInfo != null ? deliveryInfo.hashCode() : 0);
        result = 31 * result + (deliveryOption != null ? deliveryOption.hashCode() : 0);
        result = 31 * result + (requestType != null ? requestType.hashCode() : 0);
        return result;
    }

    @Override
    public final int k() {
        // Layout resource that this item's view is inflated from.
        return R.layout.epoxy_item_delivery_request_list;
    }

    @Override
    public final void t(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth,
            Object holder) {
    }

    @Override
    public final String toString() {
        // Labels differ: deliveryInfo prints as shipAddressBean, deliveryOption as infoBean,
        // requestType as type.
        return "DeliveryRequestListEpoxyItem_{shipAddressBean=" + deliveryInfo + ", infoBean=" + deliveryOption
                + ", type=" + requestType + "}" + super.toString();
    }

    @Override
    public final void u(int visibilityState, Object holder) {
    }

    @Override
    public final void v(Object holder) {
        super.v((DeliveryRequestListModel.DeliveryRequestHolder) holder);
    }

    @Override
    public final void z(EpoxyHolder holder) {
    }
}
