package app.epoxy;

import app.base.ui.ViewBindingHolder;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.brandicorp.brandi3.R;

/**
 * Epoxy model for the store title row, bound to StoreTitleModel holders. Epoxy compares models
 * with equals and hashCode to decide whether to rebind, so both must cover the same fields: the
 * inherited state plus text.
 */
public final class OrderStoreTitleEpoxyItem extends TextLineModel implements GeneratedModel<StoreTitleModel> {

    @Override
    public final void onVisibilityStateChanged(int i, final StoreTitleModel holder) {
        StoreTitleModel storeTitleModel = (StoreTitleModel) holder;
    }

    @Override
    public final void unbind(final StoreTitleModel viewBindingHolder) {
        super.unbind((StoreTitleModel) viewBindingHolder);
    }

    @Override
    public final void handlePostBind(final StoreTitleModel obj, final int i) {
        StoreTitleModel storeTitleModel = (StoreTitleModel) obj;
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
    }

    @Override
    public final void handlePreBind(final com.airbnb.epoxy.EpoxyViewHolder epoxyViewHolder, final StoreTitleModel obj, final int i) {
        StoreTitleModel storeTitleModel = (StoreTitleModel) obj;
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    @Override
    public final void addTo(EpoxyController controller) {
        // addInternal runs before e, so this model is already registered with the controller when
        // e runs.
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj != this) {
            if (!(obj instanceof OrderStoreTitleEpoxyItem)) {
                return false;
            }
            if (!super.equals(obj)) {
                return false;
            }
            OrderStoreTitleEpoxyItem orderStoreTitleEpoxyItem = (OrderStoreTitleEpoxyItem) obj;
            String str = this.text;
            return str == null ? orderStoreTitleEpoxyItem.text == null : str.equals(orderStoreTitleEpoxyItem.text);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String str = this.text;
        // 28629151 is 31 to the fifth power, and int arithmetic wraps on overflow. With a null
        // text the result is just super.hashCode() * 28629151.
        return (super.hashCode() * 28629151) + (str != null ? str.hashCode() : 0);
    }

    @Override
    public final int getDefaultLayout() {
        return R.layout.epoxy_item_order_store_title;
    }

    @Override
    public final void onVisibilityChanged(float f, float f2, int i, int i2, final StoreTitleModel obj) {
        StoreTitleModel storeTitleModel = (StoreTitleModel) obj;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("OrderStoreTitleEpoxyItem_{sellerName=");
        sb.append(this.text);
        sb.append("}");
        sb.append(super.toString());
        return sb.toString();
    }

    public OrderStoreTitleEpoxyItem(int i) {
        super(i);
    }
}
