/*
 * Binds a delivery product row to the epoxy_item_delivery_product layout through
 * DeliveryProductHolder, and adds bind-time state checks to DeliveryProductModel. Besides the
 * superclass state, the fields item (a FieldColors value) and wideMargin decide equals and
 * hashCode. Epoxy uses these for diffing and for the checks made before and after bind. A field
 * left out of them is therefore not noticed when it changes.
 */
package app.epoxy;

import app.base.ui.ViewBindingHolder;
import brandi.response.DeliveryDetailUiState;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.brandicorp.brandi3.R;

public final class DeliveryProductEpoxyItem extends DeliveryProductModel implements GeneratedModel<DeliveryProductModel.DeliveryProductHolder> {

    @Override
    public final void onVisibilityStateChanged(int visibilityState, final DeliveryProductModel.DeliveryProductHolder holder) {
        // Visibility events are accepted but trigger nothing for this row.
        DeliveryProductHolder deliveryProductHolder = (DeliveryProductHolder) holder;
    }

    @Override
    public final void unbind(final DeliveryProductModel.DeliveryProductHolder viewBindingHolder) {
        super.unbind((DeliveryProductHolder) viewBindingHolder);
    }

    @Override
    public final void handlePostBind(final DeliveryProductModel.DeliveryProductHolder itemHolder, final int position) {
        DeliveryProductHolder deliveryProductHolder = (DeliveryProductHolder) itemHolder;
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public final void handlePreBind(final com.airbnb.epoxy.EpoxyViewHolder epoxyViewHolder, final DeliveryProductModel.DeliveryProductHolder itemHolder, final int position) {
        DeliveryProductHolder deliveryProductHolder = (DeliveryProductHolder) itemHolder;
        // Runs the same hash comparison as after bind. Here it catches changes made after the row
        // was added but before its view was filled.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public final void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj != this) {
            if (!(obj instanceof DeliveryProductEpoxyItem)) {
                return false;
            }
            if (!super.equals(obj)) {
                return false;
            }
            DeliveryProductEpoxyItem deliveryProductEpoxyItem = (DeliveryProductEpoxyItem) obj;
            DeliveryDetailUiState.FieldStyle.FieldColors fieldColors = this.item;
            // item is compared by value, and a null item equals only another null item. wideMargin
            // must match exactly.
            if ((fieldColors == null ? deliveryProductEpoxyItem.item != null : !fieldColors.equals(deliveryProductEpoxyItem.item)) || this.wideMargin != deliveryProductEpoxyItem.wideMargin) {
                return false;
            }
            return true;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hashCode = super.hashCode() * 887503681;
        DeliveryDetailUiState.FieldStyle.FieldColors fieldColors = this.item;
        // Each field is folded in with a factor of 31. Example: super hash 0, item null and
        // wideMargin true give (0 + 0) * 31 + 1 = 1.
        return ((hashCode + (fieldColors != null ? fieldColors.hashCode() : 0)) * 31) + (this.wideMargin ? 1 : 0);
    }

    @Override
    public final int getDefaultLayout() {
        return R.layout.epoxy_item_delivery_product;
    }

    @Override
    public final void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, final DeliveryProductModel.DeliveryProductHolder itemHolder) {
        DeliveryProductHolder deliveryProductHolder = (DeliveryProductHolder) itemHolder;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        // Log output names item as orderDetailData and wideMargin as isOrderCancel, and always
        // prints infoData=null.
        sb.append("DeliveryProductEpoxyItem_{infoData=null, orderDetailData=");
        sb.append(this.item);
        sb.append(", isOrderCancel=");
        sb.append(this.wideMargin);
        sb.append("}");
        sb.append(super.toString());
        return sb.toString();
    }
}
